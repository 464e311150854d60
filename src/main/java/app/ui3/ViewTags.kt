/*
 * Keeps a ViewTagHolder on a view under one fixed tag key, and finds the nearest holder by walking
 * from a view up through its parents.
 */
package app.ui3

import android.view.View
import app.state.ViewTagHolder
import java.lang.reflect.Constructor
import java.lang.reflect.Field
import java.lang.reflect.Method

abstract class ViewTags
    {
    // Reflection lookups supplied by subclasses
    abstract fun getFieldNames(cls: Class<*>): Array<String>
    abstract fun isNested(cls: Class<*>): Boolean

    abstract fun resolveMethod(cls: Class<*>, field: Field): Method
    abstract fun resolveConstructor(cls: Class<*>): Constructor<*>?

     companion object
      {
      private const val cacheTagId = 2131427945

      // Walks up the view hierarchy until a view carries a holder tag
      @JvmStatic
      fun View.findTagHolder(): ViewTagHolder?
        {
        var curr: View? = this

        while (curr != null)
          {
          val holder = curr.getTag(cacheTagId) as? ViewTagHolder
          if (holder != null) return holder

          // When parentOf returns null or a non-View, as? yields null, so the loop ends and null
          // is returned.
          curr = ViewParents.parentOf(curr) as? View
          }

        return null
        }

      @JvmStatic
      fun View.setTagHolder(holder: ViewTagHolder?)
        {
        // Passing null removes the holder, so lookups from this view go on to its ancestors.
        this.setTag(cacheTagId, holder)
        }
      }
    }
