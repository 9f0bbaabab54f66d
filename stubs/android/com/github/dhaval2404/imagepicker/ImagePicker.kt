// Stand-in for the ImagePicker library (com.github.dhaval2404, not served by the registry): starts
// a pick of one image from the gallery for a result (crop and size asked of the picker as extras);
// the picture comes back to the fragment's onActivityResult as the result's data Uri.
package com.github.dhaval2404.imagepicker

import android.content.Intent
import androidx.fragment.app.Fragment

enum class ImageProvider { GALLERY }

object ImagePicker {
    fun with(fragment: Fragment) = Builder(fragment)

    class Builder(private val fragment: Fragment) {
        private val intent = Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
        private var interceptor: ((ImageProvider) -> Unit)? = null

        fun cropSquare(): Builder {
            intent.putExtra("crop", "true").putExtra("aspectX", 1).putExtra("aspectY", 1)
            return this
        }

        fun setImageProviderInterceptor(interceptor: (ImageProvider) -> Unit): Builder {
            this.interceptor = interceptor
            return this
        }

        fun maxResultSize(width: Int, height: Int): Builder {
            intent.putExtra("outputX", width).putExtra("outputY", height)
            return this
        }

        @Suppress("DEPRECATION")
        fun start(requestCode: Int) {
            interceptor?.invoke(ImageProvider.GALLERY)
            fragment.startActivityForResult(intent, requestCode)
        }
    }
}
