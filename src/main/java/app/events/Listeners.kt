package app.events

import com.lorvedex.fishes.network.entitys.UserInfo

/*
 * The app-wide events. FishesApplication sends each event to the live activities that implement
 * its interface (notify*, dispatchUserInfo); an activity passes it on to its fragments, a fragment
 * to its children. Every member has an empty default, so a screen overrides only what it needs.
 * Where screens know one event under several names, the first name hands on to the next, so an
 * event sent under an earlier name reaches a screen that overrides a later one.
 */

/** Login state and user info. */
interface AppEventListener {
    /** A user was loaded (dispatchUserInfo). */
    fun onUserInfoLoaded(userInfo: UserInfo) = onLogin(userInfo)

    fun onLogin(userInfo: UserInfo) {}

    /** The user logged out (notifyLogout). */
    fun onRefresh() = onLogout()

    fun onLogout() = refresh()

    fun refresh() = onCollectionsCleared()

    /** Logged out: no item is collected any more. */
    fun onCollectionsCleared() {}

    /** The user's info changed, null when there is no user (notifyUserInfoChanged). */
    fun onUserInfoChanged(userInfo: UserInfo?) {
        userInfo?.let { onUserInfoUpdated(it) }
    }

    fun onUserInfoUpdated(userInfo: UserInfo) {}

    fun hideLoggedInViews() {}

    fun onFinishRequested() {}
}

/** A screen that shows the user's info. */
interface UserInfoListener : AppEventListener

/** A screen that reloads when the user logs in or out. */
interface LoginListener : AppEventListener

/** A recipe's collected state changed (notifyPrimaryListeners). */
interface ItemCheckedListener {
    fun onItemChecked(id: String, checked: Boolean) = onCollectionChanged(id, checked)

    fun onCollectionChanged(id: String, checked: Boolean) = onMenuCollectChanged(id, checked)

    fun onMenuCollectChanged(id: String, checked: Boolean) = onCollectStateChanged(id, checked)

    fun onCollectStateChanged(id: String, checked: Boolean) {}
}

/** A species' collected state changed (notifySecondaryListeners). */
interface ItemSelectedListener {
    fun onItemSelected(id: String, selected: Boolean) = onSpeciesCollectChanged(id, selected)

    fun onSpeciesCollectChanged(id: String, selected: Boolean) {}

    fun onCollectionReset() {}
}

/** A gathered species (category) changed (notifyIdChanged). */
interface IdListener {
    fun onIdChanged(id: String) = onIdSelected(id)

    fun onIdSelected(id: String) = onCategoryChanged(id)

    fun onCategoryChanged(id: String) {}
}

/** An identify post was removed (notifyIdRemoved), or all must reload (notifyAllDetached). */
interface ActionListener {
    fun onIdRemoved(id: String) = onActionById(id)

    fun onActionById(id: String) = onIdentifyChanged(id)

    fun onIdentifyChanged(id: String) {}

    fun onReset() = onAction()

    fun onAction() = onIdentifyRefresh()

    fun onIdentifyRefresh() {}
}

/** A screen showing one identify post: told when a post is removed or everything reloads. */
interface PostListener : ActionListener {
    override fun onIdRemoved(id: String) = onPostDeleted(id)

    override fun onReset() = onPostChanged()

    fun onPostChanged() {}

    fun onPostDeleted(id: String) {}
}
