/*
 * Declares the Retrofit endpoints for task operations. Each is a POST under the tasks/ path that
 * takes one RequestPacket body and emits the whole ResponsePacket as a Single. No mapping happens
 * here. TasksRepository builds the request union for each call and decides which field of the
 * reply it reads.
 */
package com.bririnix.android.v9.tasks

import com.bririnix.android.RequestPacket
import com.bririnix.android.ResponsePacket
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.POST

interface TasksApi {
    @POST("tasks/list")
    fun tasksList(@Body packet: RequestPacket): Single<ResponsePacket>

    @POST("tasks/revokeAssignee")
    fun tasksRevokeAssignee(@Body packet: RequestPacket): Single<ResponsePacket>

    @POST("tasks/switchSort")
    fun tasksSwitchSort(@Body packet: RequestPacket): Single<ResponsePacket>

    @POST("tasks/updateStatus")
    fun tasksUpdateStatus(@Body packet: RequestPacket): Single<ResponsePacket>

    @POST("tasks/updateDetails")
    fun tasksUpdateDetails(@Body packet: RequestPacket): Single<ResponsePacket>

    @POST("tasks/updateChecklist")
    fun tasksUpdateChecklist(@Body packet: RequestPacket): Single<ResponsePacket>

    @POST("tasks/addAssignee")
    fun tasksAddAssignee(@Body packet: RequestPacket): Single<ResponsePacket>

    /**
     * The repository treats this reply's update container as optional and turns a missing one into
     * an empty Maybe.
     */
    @POST("tasks/deleteUser")
    fun tasksDeleteUser(@Body packet: RequestPacket): Single<ResponsePacket>

    @POST("tasks/updateDueDate")
    fun tasksUpdateDueDate(@Body packet: RequestPacket): Single<ResponsePacket>

    @POST("tasks/create")
    fun createTask(@Body packet: RequestPacket): Single<ResponsePacket>

    @POST("tasks/delete")
    fun deleteTask(@Body packet: RequestPacket): Single<ResponsePacket>
}
