/*
 * Runs one suspending worker call chosen by kind: 0 calls getForegroundInfo, and any other value
 * calls doWork.
 */
package unnamed

import androidx.work.CoroutineWorker

class WorkerSuspendLambda(private val worker: CoroutineWorker, private val kind: Int) {
  suspend fun run(): Any? = when(kind){
      0 -> worker.getForegroundInfo()
      else -> worker.doWork()
  }

}
