/*
 * Base fragment that inflates its ViewBinding in onCreateView and then calls initAll before
 * returning the root. Subclasses therefore override initAll to set up their views. Reading binding
 * before onCreateView throws, because _binding is lateinit.
 */
package com.valvofen.app.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

open class BaseBindingFragment<VB : ViewBinding>(private val inflate: (LayoutInflater,ViewGroup?,Boolean) -> VB) : Fragment() {

    private lateinit var _binding: VB

    val binding: VB get() = _binding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Passing false lets the FragmentManager attach the returned root to the container itself.
        _binding = inflate(inflater, container, false)
        initAll()
        return binding.root
    }

    open fun initAll() {

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
