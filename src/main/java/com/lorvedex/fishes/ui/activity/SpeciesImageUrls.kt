/*
 * Provides a Kotlin function adapted to a LiveData Observer, and a builder for species image URLs
 * on the current session's server.
 */
package com.lorvedex.fishes.ui.activity

import androidx.lifecycle.Observer
import app.api.ApiEnvironment
import app.api.RequestHelper
import kotlin.jvm.internal.FunctionAdapter

abstract class SpeciesImageUrls {

    /**
     * equals and hashCode use only the wrapped function, so two adapters around the same lambda
     * count as the same observer.
     */
    class ObserverFunctionAdapter(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
        override fun onChanged(value: Any?) {
            function(value)
        }

        override fun getFunctionDelegate(): Function<*> = function

        override fun equals(other: Any?): Boolean =
            other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.functionDelegate

        override fun hashCode(): Int = getFunctionDelegate().hashCode()
    }

    companion object {
        /**
         * The species id "42" produces the session base URL followed by
         * "/v2/species/getSpeciesImg?speciesId=42". The id is inserted as given. The cast throws
         * if the session's first value is not an ApiEnvironment.
         */
        @JvmStatic
        fun getSpeciesImageUrl(speciesId: String): String =
            "${(RequestHelper.getSession().first as ApiEnvironment).getBaseUrl()}${
                String.format(
                    "/v2/species/getSpeciesImg?speciesId=%s",
                    speciesId
                )}"

    }
}
