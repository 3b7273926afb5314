/*
 * An empty Fragment subclass that inherits all behaviour from Fragment unchanged.
 */
package com.norvelin.spanishenglishtranslator.baseclass;

import androidx.fragment.app.Fragment;

public class BaseFragment extends Fragment {
}
