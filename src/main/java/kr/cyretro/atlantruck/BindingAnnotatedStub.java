package kr.cyretro.atlantruck;

import androidx.databinding.BindingBuildInfo;

/**
 * Carries only the BindingBuildInfo annotation and declares no fields or methods.
 */
@BindingBuildInfo
public class BindingAnnotatedStub {
}
