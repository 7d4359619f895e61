/*
 * Open subclass of CommonFragment that adds no members.
 */
package com.lorvedex.fishes.base

import com.ixnenor.common.fragment.CommonFragment

open class BaseFragment : CommonFragment()
