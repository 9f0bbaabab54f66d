/*
 * Inflates every layout that has a data binding and checks the generated Impl class and its bound
 * fields. Layouts are found by reflection over R.layout, keeping those the binding mapper
 * resolves. A Factory2 on a themed inflater replaces FragmentContainerView tags, so those layouts
 * inflate without running navigation. Each binding's public instance fields must be non-null after
 * inflation.
 */
package com.app.sevenfire

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentContainerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.lang.reflect.Modifier

@RunWith(RobolectricTestRunner::class)
class LayoutBindingTest {
    /** Every layout of the app's binding mapper inflates into its Impl with each bound view (and included binding) present. */
    @Test
    fun everyMappedLayoutBindsAllItsViews() {
        // The app theme lets theme attributes used by the layouts resolve under Robolectric.
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        // nav hosts stay empty containers here: their screens are tested through the app
        val inflater = LayoutInflater.from(context).cloneInContext(context).apply {
            // Returning null hands every other tag back to normal inflation. The intercepted
            // container keeps its android:id (0 when absent), so bindings that look it up by id
            // still find it.
            factory2 = object : LayoutInflater.Factory2 {
                override fun onCreateView(parent: View?, name: String, ctx: Context, attrs: AttributeSet) =
                    if (name != FragmentContainerView::class.java.name) null
                    else FragmentContainerView(ctx).apply { id = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "id", 0) }
                // The older Factory entry point delegates with a null parent, so both inflation
                // paths intercept the same tag.
                override fun onCreateView(name: String, ctx: Context, attrs: AttributeSet) = onCreateView(null, name, ctx, attrs)
            }
        }
        val mapper = DataBinderMapperImpl()
        // A field named foo becomes the tag "layout/foo_0". Only layouts with a binding give a
        // non-zero id.
        val layouts = R.layout::class.java.fields.filter { mapper.getLayoutId("layout/${it.name}_0") != 0 }
        // Pins the count of bound layouts, so adding or removing one fails until this number
        // changes.
        assertEquals(38, layouts.size)
        layouts.forEach { layout ->
            val binding: ViewDataBinding = DataBindingUtil.inflate(inflater, layout.getInt(null), FrameLayout(context), false)
                ?: throw AssertionError("no binding for ${layout.name}")
            // The layout name is the message. The Impl class must be named after its abstract
            // superclass.
            assertEquals(layout.name, binding.javaClass.superclass.simpleName + "Impl", binding.javaClass.simpleName)
            // Public non-static fields of the abstract binding hold its views and included
            // bindings.
            binding.javaClass.superclass.declaredFields.filter { Modifier.isPublic(it.modifiers) && !Modifier.isStatic(it.modifiers) }
                .forEach { assertNotNull("${layout.name}.${it.name}", it.get(binding)) }
        }
    }
}
