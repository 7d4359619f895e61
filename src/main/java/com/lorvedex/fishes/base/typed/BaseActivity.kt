package com.lorvedex.fishes.base.typed

/**
 * The screens that name their binding class at the base, BaseActivity<MainBottomBarBinding>(),
 * while the others extend the plain com.lorvedex.fishes.base.BaseActivity.
 */
typealias BaseActivity<T> = com.lorvedex.fishes.base.PublicBaseActivity<T>
