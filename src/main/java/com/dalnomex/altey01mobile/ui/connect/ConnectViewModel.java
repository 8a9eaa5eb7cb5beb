package com.dalnomex.altey01mobile.ui.connect;

import androidx.databinding.ObservableField;
import androidx.lifecycle.ViewModel;

/**
 * State of the connect page: the phrase it shows under its title.
 */
public class ConnectViewModel extends ViewModel {
    public ObservableField<String> RandomFraz = new ObservableField<>("");
}
