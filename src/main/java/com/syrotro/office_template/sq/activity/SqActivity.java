/*
 * Base activity whose whole content is a single full-screen FrameLayout that hosts fragments;
 * finding and pushing fragments are both handed to Sq. The container and fragmentManager stay
 * unset until onCreate runs, so subclasses should call super.onCreate first.
 */
package com.syrotro.office_template.sq.activity;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.syrotro.office_template.R;
import com.syrotro.office_template.sq.Sq;

public abstract class SqActivity extends AppCompatActivity {

    FrameLayout sequenceContainer;

    protected FragmentManager fragmentManager;

    /**
     * The class's canonical name serves as the tag, so every lookup for the same fragment class
     * uses the same tag.
     */
    public <T extends Fragment> T findOrCreateFragment(@NonNull Class<T> fragmentClass) {
        return Sq.findOrCreateFragment(fragmentClass, this, fragmentClass.getCanonicalName());
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        //FrameLayout作为自定义Fragment的容器；
        sequenceContainer = new FrameLayout(this);
        sequenceContainer.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The container takes the resource id fragment_container so other code can find it by that
        // id.
        sequenceContainer.setId(R.id.fragment_container);
        setContentView(sequenceContainer);
        fragmentManager = getSupportFragmentManager();
    }

    protected void push(Fragment nextFragment) {
        Sq.push(this, nextFragment);
    }

}
