package me.velnodor.analytic

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters

class UploadEvents(
        appContext: Context,
        workerParameters: WorkerParameters
) : Worker(appContext, workerParameters) {

    override fun doWork(): Result {
        val events = AnalyticDatabase.getDatabase(applicationContext)
                .getEventDao().getEvents(inputData.getInt("batch_size", 100))
        val requests = events.map { it.toRequest() }
        if (requests.isNotEmpty()) {
            // getService throws when no base URL was set. A failed response with code 500 or above
            // keeps the batch for a retry.
            val result = AnalyticsApiService.getService()?.postEvents(requests)?.execute()
            if (result?.isSuccessful == true) {
                // Deletes everything up to the batch's last id, so these events are sent only
                // once.
                AnalyticDatabase.getDatabase(applicationContext).getEventDao().deleteUpToId(events.last().getId())
            } else if (result?.code() ?: 500 < 500) {
                // responses below 500 drop the batch as well
                AnalyticDatabase.getDatabase(applicationContext).getEventDao().deleteUpToId(events.last().getId())
            } else {
                return Result.retry()
            }
        }
        // An empty queue also ends as success.
        return Result.success()
    }
}
