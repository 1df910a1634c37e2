package kr.cyretro.atlantruck;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.preference.PreferenceManager;

import kr.cyretro.atlantruck.databinding.MainBinding;

/**
 * The launcher activity. The app's code reaches it, and the context it runs in, through the
 * static members.
 */
public class AtlanSmart extends AppCompatActivity {
    public static Context appContext;
    public static SharedPreferences sharedPrefs;

    public FrameLayout mainLayout;
    private MainBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        appContext = this;
        sharedPrefs = PreferenceManager.getDefaultSharedPreferences(this);
        binding = MainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        mainLayout = binding.mainLayout;
    }
}
