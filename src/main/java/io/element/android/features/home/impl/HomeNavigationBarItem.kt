/*
 * Home bar items; HomeBottomBar pairs an item's name with its click callback.
 */
package io.element.android.features.home.impl

enum class HomeNavigationBarItem {
    Chats,
    Spaces,
}
