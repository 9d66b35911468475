/*
 * Builds the phone login screen: country picker, phone field, OTP view and name field, all backed
 * by a view model that holds the typed values across recreation. Text watchers and the OTP
 * callback write into the view model, and LiveData observers for codeSent, verified and errors
 * drive field visibility, focus and error display. The view model must be assigned before the
 * observers are registered because they read it back through the screen.
 */
package app.ui.listeners;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.drararia.drararia.R;
import com.google.android.material.textfield.TextInputLayout;
import com.hbb20.CountryCodePicker;
import com.mukesh.OtpView;

import java.util.Map;

public class PhoneLoginActivity extends AppCompatActivity {

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_phone_login);

    final ImageButton backButton = findViewById(R.id.back_button);
    backButton.setImageResource(R.drawable.ic_arrow_left);
    backButton.setOnClickListener(view -> finish());

    final TextView title = findViewById(R.id.title);
    title.setText(R.string.phone_login);

    final View logo = findViewById(R.id.logo);
    logo.setVisibility(View.GONE);

    // ViewModelProvider returns the existing view model when the activity is recreated, so phone,
    // otp and name typed earlier are restored into the views below.
    viewModel = new ViewModelProvider(this).get(PhoneLoginViewModel.class);
    // referrer is overwritten from the launching intent on every onCreate and is null when the
    // extra is absent.
    viewModel.referrer = getIntent().getStringExtra("referrer");

    final CountryCodePicker phoneCode = findViewById(R.id.phone_code);
    // countryCode starts at 91, so the picker opens on that calling code unless the view model was
    // changed earlier.
    phoneCode.setCountryForPhoneCode(viewModel.countryCode);
    phoneCode.setOnCountryChangeListener(new CountryChangeListener(this, phoneCode));

    final TextInputLayout emailLayout = findViewById(R.id.email_layout);
    // The picker is bound to the same text field whose watcher writes viewModel.phone.
    phoneCode.setEditText_registeredCarrierNumber(emailLayout.getEditText());
    // The stored text is set before the watcher is added, so restoring it does not trigger a write
    // back.
    emailLayout.getEditText().setText(viewModel.phone);
    emailLayout.getEditText().addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

      }

      @Override
      public void onTextChanged(CharSequence s, int i, int i1, int i2) {

      }

      @Override
      public void afterTextChanged(Editable editable) {
        // Each edit replaces viewModel.phone with the whole current text.
        viewModel.phone = editable.toString();
      }
    });

    final OtpView otpView = findViewById(R.id.otp);
    otpView.setText(viewModel.otp);
    // viewModel.otp changes only through this completion callback, not on every keystroke.
    otpView.setOtpCompletionListener(new j.b0.b() {
      @Override
      public void onOtpCompleted(String otp) {
        viewModel.otp = otp;
      }
    });

    final TextInputLayout nameLayout = findViewById(R.id.name_layout);
    nameLayout.getEditText().setText(viewModel.name);
    nameLayout.getEditText().addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

      }

      @Override
      public void onTextChanged(CharSequence s, int i, int i1, int i2) {

      }

      @Override
      public void afterTextChanged(Editable editable) {
        viewModel.name = editable.toString();
      }
    });

    final View submitButton = findViewById(R.id.submit);
    // Registered with this activity as owner, each observer receives the current value once the
    // screen starts, so the initial false values lay out the fields right away.
    viewModel.codeSent.observe(this, new OtpVisibilityObserver(this, nameLayout));
    viewModel.verified.observe(this, new OtpFieldVisibilityObserver(this, nameLayout, otpView, submitButton));
    viewModel.errors.observe(this, new OtpFormErrorObserver(emailLayout, otpView, nameLayout));

    // The phone field gets focus here, but the verified observer runs after this and moves focus
    // to the OTP view whenever verified is already true.
    emailLayout.getEditText().requestFocus();
  }


  public static class PhoneLoginViewModel extends ViewModel {
    /**
     * Default calling code handed to the picker on first launch.
     */
    public int countryCode = 91;
    public String phone = "";
    public String otp = "";
    public String name = "";
    public String referrer;
    /**
     * codeSent and verified start as false rather than empty, so the observers that unbox them
     * always have a value.
     */
    public MutableLiveData<Boolean> codeSent = new MutableLiveData<>(false);
    public MutableLiveData<Boolean> verified = new MutableLiveData<>(false);
    /**
     * errors starts with no value and is filled only when something posts a map.
     */
    public MutableLiveData<Map<String, String>> errors = new MutableLiveData<>();
  }

  public static final int DEFAULT_FLAG = 0;

  /**
   * Set in onCreate; the observers read it back through the screen.
   */
  public PhoneLoginViewModel viewModel;


}
