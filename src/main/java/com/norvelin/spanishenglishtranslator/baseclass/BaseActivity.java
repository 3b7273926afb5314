package com.norvelin.spanishenglishtranslator.baseclass;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.norvelin.spanishenglishtranslator.R;

public class BaseActivity extends AppCompatActivity {

    /**
     * Adds the fragment into R.id.container, sliding it up in and down out, on the back stack under
     * the tag, so that Back removes it again.
     */
    public void animFragIn(Fragment fragment, String tag) {
        int slideInUp = anim("slide_in_up");
        int slideOutDown = anim("slide_out_down");
        getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(slideInUp, slideOutDown, slideInUp, slideOutDown)
                .add(R.id.container, fragment, tag)
                .addToBackStack(tag)
                .commit();
    }

    /**
     * Anims are looked up by name: R.anim's numbers put them first among the resource types,
     * where the aapt that builds this app keeps attrs, so they cannot be pinned to those numbers.
     */
    private int anim(String name) {
        return getResources().getIdentifier(name, "anim", getPackageName());
    }
}
