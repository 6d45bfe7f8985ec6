/*
 * Sets up activities that share one startup path: if NautilusConfig is not ready, onCreate passes
 * the activity to the application's force-restart hook and returns; otherwise it creates the
 * ViewModel, sets the subclass's binding as content and then calls initialize.
 */
package com.seldedex.ma2.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.seldedex.ma2.config.NautilusConfig
import com.seldedex.ma2.core.NautilusApplicationInterface
import java.lang.reflect.ParameterizedType

abstract class BaseActivity<VM: ViewModel, B : ViewBinding>: AppCompatActivity() {

    lateinit var viewModel: VM
    lateinit var binding: B

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!NautilusConfig.isReady()) {
            (application as? NautilusApplicationInterface)?.onActivityForceRestart(this)
            return
        }
        viewModel = ViewModelProvider(this).get(getViewModelClass())
        binding = getViewBinding()
        setContentView(binding.root)
        initialize()
    }

    /**
     * Returns the ViewModel class.
     */
    @Suppress("UNCHECKED_CAST")
    private fun getViewModelClass(): Class<VM> {
        // Reads VM from the first type argument of the direct generic superclass, so a subclass
        // must extend BaseActivity with concrete type arguments itself.
        val type = ((javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<*>)
        return type as Class<VM>
    }

    /**
     * データバインディングクラスの取得
     */
    abstract fun getViewBinding(): B

    /**
     * 初期化処理
     */
    abstract fun initialize()
}
