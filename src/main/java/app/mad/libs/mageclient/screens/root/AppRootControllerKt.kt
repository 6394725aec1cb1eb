/*
 * Finds the bottom-bar item view that belongs to a tab root.
 */
@file:JvmName("AppRootControllerKt")

package app.mad.libs.mageclient.screens.root

import com.google.android.material.bottomnavigation.BottomNavigationView

import android.view.ViewGroup

/**
 * Returns null when no child id matches or the match is not a ViewGroup.
 */
internal fun BottomNavigationView.getChildLocationFor(root: TabViewControllerRoot): ViewGroup? =
        getChildAt(0).run { this as ViewGroup }
                .run { (0..childCount).map { getChildAt(it) } }
                .find { it?.id == root.id }
                as? ViewGroup
