// Stand-in for androidx.room.CoroutinesRoom (room-ktx), which the registry does not serve at the Room
// version used here. Room's generated stores call execute from their suspend DAO methods: it runs the
// query on the IO dispatcher, in a transaction where asked.
package androidx.room

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.concurrent.Callable

class CoroutinesRoom private constructor() {
    companion object {
        @JvmStatic
        suspend fun <R> execute(db: RoomDatabase, inTransaction: Boolean, callable: Callable<R>): R =
            withContext(Dispatchers.IO) {
                if (inTransaction) db.runInTransaction(callable) else callable.call()
            }
    }
}
