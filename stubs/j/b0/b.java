// Stand-in for OtpView's OnOtpCompletionListener (minified j.b0.b; OtpView is not served).
package j.b0;

public interface b {
    /** All the code's digits are typed in. */
    void onOtpCompleted(String otp);
}
