/*
 * Checkbox listener that switches an EditText between showing and masking its password by setting
 * a new input type.
 */
package app.allowedapps;

import android.widget.CompoundButton;
import android.widget.EditText;

public final class PasswordVisibilityListener implements CompoundButton.OnCheckedChangeListener {
    public final EditText passwordField;

    public PasswordVisibilityListener(EditText editText) {
        this.passwordField = editText;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        EditText editText = this.passwordField;
        // 145 = text with visible password, 129 = text with hidden password
        if (isChecked) {
            editText.setInputType(145);
        } else {
            editText.setInputType(129);
        }
    }
}
