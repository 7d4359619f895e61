/*
 * Lazy package name and its last dot-separated segment; needs the application created first.
 */
package app.base

val packageName: String by lazy { BaseApplication.application.packageName }

val shortPackageName by lazy { packageName.split(".").last() }
