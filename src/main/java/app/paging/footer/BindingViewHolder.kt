package app.paging.footer

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * ViewHolder 基类，持有 ViewBinding。
 *
 * @param binding 视图绑定对象
 * @param spanSize 直接在构造函数中指定的 spanSize 值
 * @param typeId 类型 id
 */
open class BindingViewHolder(
    val binding: ViewBinding,
    val typeId: Int? = 0,
    val spanSize: Int = 0
) : RecyclerView.ViewHolder(binding.root)
