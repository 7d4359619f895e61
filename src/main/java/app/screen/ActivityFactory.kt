/*
 * Builds an ActivityImpl by reflection and returns it as a ContextAttacher. If construction or the
 * cast fails, it prints the stack trace and returns null.
 */
package app.screen

import com.ixnenor.common.ActivityImpl

abstract class ActivityFactory{
    companion object{
        fun createActivityHook():ContextAttacher?{
            val className=ActivityImpl.DEFAULT_VALUE
            return try {
                ActivityImpl::class.java.newInstance() as ContextAttacher
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }
    }
}
