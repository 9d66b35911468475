package app.ui.listeners;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.drararia.drararia.R;
import com.google.android.material.textfield.TextInputLayout;
import com.hbb20.CountryCodePicker;
import com.mukesh.OtpView;

import java.util.Map;

/**
 * Phone sign-in screen. Each field is filled from PhoneLoginViewModel on create, and a watcher
 * copies every edit back into the same model field.
 */
public class PhoneLoginActivity extends h.b.a.i_2 {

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

    viewModel = new h.r.e0(this).a(PhoneLoginViewModel.class);
    // getStringExtra gives null when the launching intent has no "referrer" extra, so referrer may
    // stay null.
    viewModel.referrer = getIntent().getStringExtra("referrer");

    final CountryCodePicker pc = findViewById(R.id.phone_code);
    // The picker starts on the stored countryCode, which is 91 unless something changed it.
    pc.setCountryForPhoneCode(viewModel.countryCode);
    pc.setOnCountryChangeListener(new CountryChangeListener(this, pc));

    final TextInputLayout emailLayout = findViewById(R.id.email_layout);
    // The picker is bound to the same text field whose watcher writes viewModel.phone.
    pc.setEditText_registeredCarrierNumber(emailLayout.getEditText());
    // Fields are filled from the model before their watchers are attached.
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
        viewModel.phone = editable.toString();
      }
    });

    final OtpView otpView = findViewById(R.id.otp);
    otpView.setText(viewModel.otp);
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

    final View btn = findViewById(R.id.submit);
    // Each visibility observer reads the other flag and unboxes it, so codeSent and verified must
    // both hold a Boolean; the model starts both at false.
    viewModel.codeSent.f(this, new OtpVisibilityObserver(this, nameLayout));
    viewModel.verified.f(this, new OtpFieldVisibilityObserver(this, nameLayout, otpView, btn));
    viewModel.errors.f(this, new OtpFormErrorObserver(emailLayout, otpView, nameLayout));

    emailLayout.getEditText().requestFocus();
  }


  public static class PhoneLoginViewModel extends h.r.d0 {
    /**
     * Text fields start as empty strings, never null, so the setText calls on create always get a
     * value.
     */
    public int countryCode = 91;
    public String phone = "";
    public String otp = "";
    public String name = "";
    public String referrer;
    public h.r.t_2<Boolean> codeSent = new h.r.t_2<>(false);
    public h.r.t_2<Boolean> verified = new h.r.t_2<>(false);
    public h.r.t_2<Map<String, String>> errors = new h.r.t_2<>();
  }

  public static final int DEFAULT_FLAG = 0;

  public PhoneLoginViewModel viewModel;


}
