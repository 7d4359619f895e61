/*
 * Checks the server for a newer classifier model and installs it. Inside the activity's lifecycle
 * scope it sends the name of the newest local model directory, reads the returned version and URL,
 * reuses an existing zip for that version or downloads it, then installs the file.
 */
package app.analytics

import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope
import app.api.ApiClient
import app.api.requestWithResult
import com.lorvedex.fishes.base.BaseActivity
import app.network.extract
import classifier.model.findLatestModelDir
import classifier.model.getModelZipFile
import classifier.model.installModel
import com.ixnenor.common.network.entity.unaryPlus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ModelUpgradeChecker(private val activity: BaseActivity) {

    fun checkForUpgrade() {
        val lifecycleScope = lifecycleScope()
        lifecycleScope.launch {

            val lvo = activity.findLatestModelDir().name
            val res = ApiClient.apiService.modelUpgrade(lvo).requestWithResult()

            // Stops quietly when the response carries no payload or lacks either a version or a
            // URL.
            val modelVersion = +res.extract() ?: return@launch
            if (modelVersion.version == null || modelVersion.url == null) return@launch
            val file = activity.getModelZipFile(modelVersion.version).run {
                if (exists()) {
                    this
                } else {
                    // The download runs on IO in this inner scope; a null result from a failed
                    // download skips installation.
                    withContext(Dispatchers.IO) {
                        download(
                            scope = this,
                            url = modelVersion.url,
                            target = this@run
                        )
                    }

                }
            }
            file?.let {
                try {
                    // Install errors are printed and caught so they do not escape the lifecycle
                    // coroutine.
                    activity.installModel(it)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

        }

    }

    fun lifecycleScope(): LifecycleCoroutineScope = activity.lifecycleScope
}
