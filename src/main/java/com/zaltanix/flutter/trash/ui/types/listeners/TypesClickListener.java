/*
 * Forwards clicks that pass ButterKnife's debounce to TypesFragment.onClick with the tapped view,
 * so onClick must tell bound views apart itself; rapid repeat taps are dropped.
 */
package com.zaltanix.flutter.trash.ui.types.listeners;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.zaltanix.flutter.trash.ui.types.TypesFragment;
import com.zaltanix.flutter.trash.ui.types.TypesFragment_ViewBinding;

public class TypesClickListener extends DebouncingOnClickListener {

    public final TypesFragment fragment;

    public TypesClickListener(TypesFragment_ViewBinding fragment_ViewBinding, TypesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onClick(view);
    }
}
