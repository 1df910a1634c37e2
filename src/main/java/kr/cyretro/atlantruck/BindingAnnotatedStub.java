package kr.cyretro.atlantruck;

import androidx.databinding.e_2;

/**
 * Carries only the e_2 annotation and declares no fields or methods.
 */
@e_2
public class BindingAnnotatedStub {
}
