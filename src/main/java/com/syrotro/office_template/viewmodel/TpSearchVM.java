/*
 * Holds the search screen's input text and a visibility flag, both for the views to observe.
 */
package com.syrotro.office_template.viewmodel;

import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class TpSearchVM extends ViewModel {

    public final ObservableField<String> input = new ObservableField<>();
    public final MutableLiveData<Boolean> srlVisible = new MutableLiveData<>();

    public TpSearchVM() {

        // The input starts as an empty string rather than null; srlVisible stays unset until it is
        // written.
        input.set("");
    }
}
