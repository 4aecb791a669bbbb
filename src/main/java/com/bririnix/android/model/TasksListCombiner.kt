/*
 * Merges the tasks, ordering, sort choice, count and users into one TasksListResult.
 * buildListResult splits done from unfinished tasks and orders the unfinished ones by
 * sortResult.sort: 1, 2 and 3 pick a builder, and any other value uses the manual order. It then
 * sets each task's assignee from users, changing the passed Task objects in place.
 */
package com.bririnix.android.model

import com.bririnix.android.data.Task
import com.bririnix.android.data.User
import com.bririnix.android.data.tasks.TasksListResult
import com.bririnix.android.data.tasks.TasksOrderResult
import com.bririnix.android.data.tasks.TasksSortResult
import io.reactivex.functions.Function5
import java.util.Locale

internal object TasksListCombiner :
        Function5<List<Task>, TasksOrderResult, TasksSortResult, Int, List<User>, TasksListResult> {
    override fun apply(
            tasks: List<Task>,
            orderResult: TasksOrderResult,
            sortResult: TasksSortResult,
            count: Int,
            users: List<User>
    ): TasksListResult = buildListResult(tasks, orderResult, sortResult, count, users)

    private fun buildListResult(
            tasks: List<Task>,
            orderResult: TasksOrderResult,
            sortResult: TasksSortResult,
            count: Int,
            users: List<User>
    ): TasksListResult {
        // Until both results report ready, the result is empty and not ready with a count of 0,
        // whatever tasks arrive.
        return if (sortResult.isReady && orderResult.isReady) {
            val usersMap: Map<Long, User> = users.associateBy { it.id }

            // partition keeps input order in both halves, and the completed half is reversed later
            // so the last incoming task comes first.
            val (completedTasks, todoTasks) = tasks.partition { it.isDone }

            val withDueDateTodoTasks: List<Task> = when (sortResult.sort) {
                1 -> buildSortedByDueTodoTasks(todoTasks, orderResult)
                2 -> todoTasks.sortedWith(TaskTitleComparator())
                3 -> buildSortedByUpdatedTodoTasks(todoTasks, orderResult)
                else -> buildManuallyOrderedTodoTasks(todoTasks, orderResult)
            }

            (listOf(withDueDateTodoTasks, completedTasks)).forEach { tasks ->
                tasks.forEach {
                    // An assigneeId of 0 leaves assignee as it was, while an id missing from
                    // usersMap sets it to null.
                    if (it.assigneeId != 0L) {
                        it.assignee = usersMap[it.assigneeId]
                    }
                }
            }
            TasksListResult(withDueDateTodoTasks, completedTasks.reversed(), true, count)
        } else TasksListResult(listOf(), listOf(), false, 0)
    }

    private fun buildSortedByDueTodoTasks(
            todoTasks: List<Task>,
            ordering: TasksOrderResult
    ): List<Task> {
        val todoTasksMutable = ordering.order.toMutableList()
        val validTodoTasks = todoTasks.filter { it.isValid }.associateBy { it.id }

        // Dated tasks come first by date, valid or not, and the rest follow the saved order if
        // valid. Example: A(id 1, due 5), B(id 2, none), C(id 3, due 2) with order [2, 1, 3] gives
        // [C, A, B].
        val tasksWithDueDate = todoTasks.filter { it.dueDate != null }
            .sortedWith(TaskDueDateComparator())

        tasksWithDueDate.forEach() {
            // remove drops only the first matching id, so a repeated id in the order still reaches
            // the tail.
            todoTasksMutable.remove(it.id)
        }
        return tasksWithDueDate + todoTasksMutable.mapNotNull { validTodoTasks[it] }
    }

    private fun buildSortedByUpdatedTodoTasks(
            todoTasks: List<Task>,
            ordering: TasksOrderResult
    ): List<Task> {
        val todoTasksMutable = ordering.order.toMutableList()
        val validTodoTasks = todoTasks.filter { it.isValid }.associateBy { it.id }

        // This follows the same scheme as the due-date builder, keyed on updatedAt instead, with
        // the newest first.
        val tasksWithDueDate = todoTasks.filter { it.updatedAt != null }
            .sortedWith(TaskUpdatedAtComparator())

        tasksWithDueDate.forEach() {
            todoTasksMutable.remove(it.id)
        }

        return tasksWithDueDate + todoTasksMutable.mapNotNull { validTodoTasks[it] }
    }

    private fun buildManuallyOrderedTodoTasks(
            todoTasks: List<Task>,
            ordering: TasksOrderResult
    ): List<Task> {
        val validTodoTasks = todoTasks
            .asSequence()
            .filter { it.isValid }
            .associateBy { it.id }
        // Ids that have no valid unfinished task are dropped, and unfinished tasks absent from the
        // order are left out.
        return ordering.order.mapNotNull { validTodoTasks[it] }
    }

    class TaskDueDateComparator : Comparator<Task> {
        override fun compare(o1: Task, o2: Task) = compareValues(o1.dueDate, o2.dueDate)
    }

    class TaskTitleComparator : Comparator<Task> {
        override fun compare(o1: Task, o2: Task): Int {
            // Lowercasing in the default locale makes the order ignore case, and the stable
            // sortedWith keeps equal titles in input order.
            val t1 = o1.publicTitle.toLowerCase(Locale.getDefault())
            val t2 = o2.publicTitle.toLowerCase(Locale.getDefault())
            return compareValues(t1, t2)
        }
    }

    class TaskUpdatedAtComparator : Comparator<Task> {
        /**
         * The arguments are swapped, so the sort runs by updatedAt, newest first.
         */
        override fun compare(o1: Task, o2: Task) = compareValues(o2.updatedAt, o1.updatedAt)
    }
}
