package com.garralix.gogosuandroid.model.SignUp;

/**
 * Declares no fields or methods, so an instance carries only its type.
 */
public class SignupData {
}
