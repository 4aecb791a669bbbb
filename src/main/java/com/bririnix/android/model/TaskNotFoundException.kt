/*
 * Extends Exception directly, so it sits outside the sealed BaseServerError hierarchy.
 */
package com.bririnix.android.model

class TaskNotFoundException : Exception("Task is still not created on server side")
