/*
 * Fetches the server's configuration list in the activity's lifecycle scope and indexes the
 * entries by their configType. When a "rate" entry exists, it parses that entry and saves its rate
 * value through AppSettings, where getRecognizeRate later reads it. The coroutine stops if the
 * activity's lifecycle ends first.
 */
package app.analytics

import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope
import app.api.ApiClient
import app.api.requestWithResult
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.lorvedex.fishes.network.entitys.AppConfig
import com.lorvedex.fishes.base.BaseActivity
import app.network.ResponseHandler
import com.ixnenor.common.network.entity.BaseResponseEntity
import com.ixnenor.common.network.entity.unaryPlus
import kotlinx.coroutines.launch

class AppConfigLoader(
    private val activity: BaseActivity
) {
    private fun getLifecycleScope(): androidx.lifecycle.LifecycleCoroutineScope = activity.lifecycleScope

    fun loadConfig() {
        getLifecycleScope().launch {
            val call = ApiClient.instance.getApiService().getAppConfigList()
            val result = requestWithResult(call)
            // A null value here means no list was obtained, and nothing is saved.
            val configList = +ResponseHandler.handle<BaseResponseEntity<JsonArray>>(result)
            if (configList != null) {
                val configMap = LinkedHashMap<String, JsonElement>()
                // Each element must be a JSON object with a string configType member. If two
                // entries share a type, the later one overwrites the earlier.
                for (item in configList) {
                    val json = item.asJsonObject
                    configMap[json.get("configType").asString] = json
                }
                val rate = configMap["rate"]
                if (rate != null) {
                    val recognize = ResponseHandler.build(ResponseHandler.createBuilder()).fromJson(rate, AppConfig.Recognise::class.java)
                    AppSettings.setRecognizeRate(recognize.configValue.ratevalue)
                }
            }
        }
    }
}
