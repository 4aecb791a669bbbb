/*
 * Carries out the remote task operations. Each method builds the matching request message inside a
 * RequestUnion, wraps it with the session id through wrapRequest, sends it through the TasksApi
 * endpoint, and maps part of the ResponsePacket with ProtoMapper. Most changes return the reply's
 * UpdateContainer. deleteTask and tasksSwitchSort return a mapped boolean, and createTask converts
 * the returned remote task to a Task. Request building and argument checks run as soon as a method
 * is called, while the reply is mapped inside the returned reactive stream.
 */
package com.bririnix.android.v9.tasks

import com.bririnix.android.ReqTasksAddAssignee
import com.bririnix.android.ReqTasksCreate
import com.bririnix.android.ReqTasksDelete
import com.bririnix.android.ReqTasksDeleteUser
import com.bririnix.android.ReqTasksList
import com.bririnix.android.ReqTasksRevokeAssignee
import com.bririnix.android.ReqTasksSwitchSort
import com.bririnix.android.ReqTasksUpdateChecklist
import com.bririnix.android.ReqTasksUpdateDetails
import com.bririnix.android.ReqTasksUpdateDueDate
import com.bririnix.android.ReqTasksUpdateStatus
import com.bririnix.android.RequestUnion
import com.bririnix.android.TaskSortOrder
import com.bririnix.android.TaskState
import com.bririnix.android.data.Peer
import com.bririnix.android.data.RemoteTask
import com.bririnix.android.data.RemoteTasksList
import com.bririnix.android.data.Task
import com.bririnix.android.data.TaskChecklist
import com.bririnix.android.data.Update
import com.bririnix.android.data.UpdateContainer
import com.bririnix.android.data.tasks.RemoteTasksDataRepository
import com.bririnix.android.model.mapper.ProtoMapper
import com.bririnix.android.model.mapper.mapToTask
import com.bririnix.android.model.mapper.toProto
import com.bririnix.android.model.mapper.toTimestamp
import com.bririnix.android.packet.convertRuns
import com.bririnix.android.packet.wrapRequest
import io.reactivex.Maybe
import io.reactivex.Single
import java.util.Date

internal class TasksRepository(
    private val api: TasksApi,
    private val protoMapper: ProtoMapper
) : RemoteTasksDataRepository {

    /**
     * The nested request is passed as an unbuilt builder, and protobuf builds it when the outer
     * RequestUnion is built.
     */
    override fun addAssignee(sid: String, taskId: Long, assigneeId: Long): Single<UpdateContainer> {
        return api.tasksAddAssignee(
            wrapRequest(RequestUnion.newBuilder()
                .setTasksAddAssignee(ReqTasksAddAssignee.newBuilder()
                    .setTaskId(taskId)
                    .setAssigneeId(assigneeId))
                .build(), sid)
        )
            .map {
                protoMapper.map<UpdateContainer>(it.response.updateContainer)
            }
    }

    override fun createTask(
        sid: String,
        title: String?,
        sourceId: Long,
        uniquePeerId: String?,
        tagIds: List<Long>,
        endTime: Long
    ): Single<Task> {
        val builder = ReqTasksCreate.newBuilder()
        // tagIds are sent as the user id list, and an empty list adds none.
        builder.addAllUserIds(tagIds)
        // An endTime of zero or less leaves the field unset, so no end time is sent.
        if (endTime > 0) builder.setEndTime(endTime)
        title?.let { builder.setTitle(it) }
        // -1 means no source. Any other sourceId also needs a peer, so a null uniquePeerId throws
        // a NullPointerException here, before any request is built.
        if (sourceId != -1L) {
            builder.setSourceId(sourceId)
            val mapToPeerProto = Peer.createPeer(uniquePeerId!!).toProto()
            builder.setPeer(mapToPeerProto)
        }
        val packet = api.createTask(
            wrapRequest(RequestUnion.newBuilder()
                .setTasksCreate(builder)
                .build(), sid)
        )
        // The reply's nested task is first mapped to RemoteTask and then converted with mapToTask.
        return packet.map {
            protoMapper.map<RemoteTask>(it.response.task.task).mapToTask()
        }
    }

    override fun deleteTask(sid: String, taskId: Long): Single<Boolean> {
        return api.deleteTask(
            wrapRequest(RequestUnion.newBuilder()
                .setTasksDelete(ReqTasksDelete.newBuilder().setTaskId(taskId).build())
                .build(), sid)
        ).map {
            // The result is the reply's bool field as mapped by ProtoMapper.
            protoMapper.map<Boolean>(it.response.bool)
        }
    }

    override fun loadTasksList(
        sid: String,
        startTime: Int,
        endTime: Int,
        state: String?,
        taskId: Long
    ): Single<RemoteTasksList> {
        val taskState = when (state) {
            "active" -> TaskState.TaskStateActive
            "done" -> TaskState.TaskStateDone
            else -> TODO("Unknown task state")
        }
        // The Int start and end times are widened to Long for the request, and taskId is sent
        // unchanged.
        return api.tasksList(
            wrapRequest(RequestUnion.newBuilder()
                .setTasksList(ReqTasksList.newBuilder()
                    .setStartTime(startTime.toLong())
                    .setEndTime(endTime.toLong())
                    .setState(taskState)
                    .setTaskId(taskId)
                    .build())
                .build(), sid)
        ).map {
            protoMapper.map<RemoteTasksList>(it.response.tasksList)
        }
    }

    /**
     * Only the task id is sent, with no assignee id.
     */
    override fun revokeAssignee(sid: String, taskId: Long): Single<UpdateContainer> {
        return api.tasksRevokeAssignee(
            wrapRequest(RequestUnion.newBuilder()
                .setTasksRevokeAssignee(ReqTasksRevokeAssignee.newBuilder().setTaskId(taskId))
                .build(), sid)
        ).map {
            protoMapper.map<UpdateContainer>(it.response.updateContainer)
        }
    }

    override fun tasksDeleteUser(
        sid: String,
        taskId: Long,
        userId: Long
    ): Maybe<UpdateContainer> {

        return api.tasksDeleteUser(
            wrapRequest(RequestUnion.newBuilder()
                .setTasksDeleteUser(ReqTasksDeleteUser.newBuilder()
                    .setTaskId(taskId)
                    .setUserId(userId)
                    .build())
                .build(), sid)
        ).flatMapMaybe {
            val responseUnion = it.response
            // The reply may carry no update container. In that case the Maybe completes empty
            // instead of mapping a default message.
            if (responseUnion.hasUpdateContainer()) {
                Maybe.just(protoMapper.map<UpdateContainer>(responseUnion.updateContainer))
            } else {
                Maybe.empty()
            }
        }
    }

    override fun tasksSwitchSort(sid: String, sortType: Int, timestamp: Long): Single<Boolean> {
        // Maps the numeric sort code: 1 is due date, 2 is alphabet and 3 is last activity. Any
        // other value, such as 0 or 4, is sent as TaskSortUnknown rather than rejected.
        val sort = when (sortType) {
            1 -> TaskSortOrder.TaskSortDueDate
            2 -> TaskSortOrder.TaskSortAlphabet
            3 -> TaskSortOrder.TaskSortLastActivity
            else -> TaskSortOrder.TaskSortUnknown
        }
        return api.tasksSwitchSort(
            wrapRequest(RequestUnion.newBuilder()
                .setTasksSwitchSort(ReqTasksSwitchSort.newBuilder()
                    .setSort(sort)
                    .setTimestamp(timestamp))
                .build(), sid)
        ).map {
            protoMapper.map<Boolean>(it.response.bool)
        }
    }

    override fun tasksUpdateCheckList(
        sid: String,
        taskId: Long,
        checklist: TaskChecklist
    ): Single<UpdateContainer> {
        return api.tasksUpdateChecklist(
            wrapRequest(RequestUnion.newBuilder()
                .setTasksUpdateChecklist(ReqTasksUpdateChecklist.newBuilder()
                    .setTaskId(taskId)
                    .setChecklist(com.bririnix.android.TaskChecklist.newBuilder()
                        .setName(checklist.text)
                        .addAllRuns(convertRuns(checklist.runs))))
                .build(), sid)
        ).map {
            protoMapper.map<UpdateContainer>(it.response.updateContainer)
        }
    }

    override fun tasksUpdateDetails(
        sid: String,
        taskId: Long,
        details: String
    ): Single<UpdateContainer> {
        return api.tasksUpdateDetails(
            wrapRequest(RequestUnion.newBuilder()
                .setTasksUpdateDetails(ReqTasksUpdateDetails.newBuilder()
                    .setTaskId(taskId)
                    .setDescription(details))
                .build(), sid)
        ).map {
            protoMapper.map<UpdateContainer>(it.response.updateContainer)
        }
    }

    override fun tasksUpdateDueDate(
        sid: String,
        taskId: Long,
        date: Date?,
        dueOffset: Int
    ): Single<Update> {
        val builder = ReqTasksUpdateDueDate.newBuilder()
        builder.setTaskId(taskId)
        // A null date leaves the due date unset, but the offset is always sent, widened to Long.
        // For example, a null date with dueOffset 0 sends only the task id and a zero offset.
        date?.let { builder.setDueDate(toTimestamp(it)) }
        builder.setDueOffset(dueOffset.toLong())
        return api.tasksUpdateDueDate(
            wrapRequest(RequestUnion.newBuilder()
                .setTasksUpdateDueDate(builder.build())
                .build(), sid)
        ).map {
            // The whole response union is handed to the mapper as an Update, not one of its
            // fields.
            protoMapper.map<Update>(it.response)
        }
    }

    override fun updateTaskStatus(sid: String, taskId: Long, status: Long): Single<UpdateContainer> {
        return api.tasksUpdateStatus(
            wrapRequest(RequestUnion.newBuilder()
                .setTasksUpdateStatus(ReqTasksUpdateStatus.newBuilder()
                    .setTaskId(taskId)
                    .setStatus(status)
                    .build())
                .build(), sid)
        ).map {
            // Here the whole response union, not its updateContainer field, is handed to the
            // mapper, unlike in addAssignee or revokeAssignee.
            protoMapper.map<UpdateContainer>(it.response)
        }
    }

}
