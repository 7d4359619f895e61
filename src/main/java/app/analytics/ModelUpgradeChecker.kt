package app.analytics

import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope
import app.api.ApiClient
import app.api.requestWithResult
import app.base.BaseActivity
import app.result.extract
import classifier.model.findLatestModelDir
import classifier.model.getModelZipFile
import classifier.model.installModelFile
import com.ixnenor.common.network.entity.unaryPlus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ModelUpgradeChecker(private val activity: BaseActivity) {

    fun checkForUpgrade() {
        val lifecycleScope = lifecycleScope()
        lifecycleScope.launch {

            val lvo = findLatestModelDir(activity).name
            val res = ApiClient.apiService.modelUpgrade(lvo).requestWithResult()

            val modelVersion = +res.extract() ?: return@launch
            if (modelVersion.version == null || modelVersion.url == null) return@launch
            val file = getModelZipFile(activity, modelVersion.version).run {
                if (exists()) {
                    this
                } else {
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
                    installModelFile(activity, it)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

        }

    }

    fun lifecycleScope(): LifecycleCoroutineScope = activity.lifecycleScope
}
