/*
 * Collects contact details, a valid-until date, feature checkboxes, and either a device count or a
 * carrier MEID range, then submits them through ChameleonManager. onCreateView binds the views and
 * onDestroyView unbinds them. onSelectTab switches which input rows are visible and records the
 * mode in tabIndex, which onSubmit later reads to choose between submitDevice and submitMeid. The
 * chosen date lives in calendar, which is created on the first date pick; onSubmit refuses to
 * continue while it is null. Each submit shows a progress dialog, observes the request on the main
 * thread, and dismisses the dialog in its success or failure callback.
 */
package com.valvovex.settings.backup;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valvovex.LauncherApplication;
import com.valvovex.R;
import com.valvovex.base.BaseFragment;
import com.valvovex.chameleon.ChameleonManager;
import com.valvovex.common.log.MiscUtils;
import com.valvovex.server.UserApi.User;
import com.valvovex.theme.ThemeManager;
import com.valvovex.theme.ThemeProvider;
import com.valvovex.utils.FragmentUtils;
import com.valvovex.view.DialogHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;
import rx.android.schedulers.AndroidSchedulers;

public class CooperationFragment extends BaseFragment {

  @Bind(R.id.et_name) EditText mConfigNameView;
  @Bind(R.id.et_title) EditText mConfigTitleView;
  @Bind(R.id.et_country) EditText mConfigCountryView;
  @Bind(R.id.et_device_number) EditText mConfigTotalNumberView;
  @Bind(R.id.tv_valid_date) TextView mConfigValidDateView;
  @Bind(R.id.et_meid_end) EditText mConfigMeidEndView;
  @Bind(R.id.tab_0) TextView mDeviceSnTab;
  @Bind(R.id.tab_1) TextView mPromotionCodeTab;
  @Bind(R.id.tv_summary) TextView mIntroductionView;
  @Bind(R.id.et_meid_start) EditText mConfigMeidStartView;
  @Bind(R.id.btn_submit) View mSubmitBtn;
  @Bind(R.id.et_email) EditText mEmailView;
  @Bind(R.id.et_mcc) EditText mConfigMccView;
  @Bind(R.id.et_mnc) EditText mConfigMncView;
  @Bind(R.id.cb_ad_free) CheckBox mRemoveAdsView;
  @Bind(R.id.cb_launcher_lock) CheckBox mSettingsLockerView;
  @Bind(R.id.cb_enable_tts) CheckBox mTtsView;
  @Bind(R.id.cb_redesigned_icons) CheckBox mRenameAppView;

  /**
   * Null until the first onPickDate, then reused for every later pick. onSubmit treats null as "no
   * date" and otherwise formats whatever this instance holds.
   */
  private Calendar calendar;
  /**
   * 0 makes onSubmit take the device-count path and 1 the MEID path. It starts at 0 before any tab
   * is tapped.
   */
  private int tabIndex = 0;

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                     Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_cooperation, container, false);
    // Fields are populated only after this call. Any method touching them before onCreateView, or
    // after onDestroyView's unbind, would see null.
    ButterKnife.bind(this, view);
    return view;
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
    ButterKnife.unbind(this);
  }

  /**
   * If the clicked view's id equals R.id.by_promotion_code, the total-number field is shown, the
   * MEID and MCC/MNC fields are hidden, and tabIndex becomes 0. Any other id shows those four
   * fields, hides the total number, and sets tabIndex to 1. Both tab background colors come from
   * the current ThemeProvider, so the two tabs always show opposite states.
   */
  @OnClick({ R.id.tab_0, R.id.tab_1 }) public void onSelectTab(
      View view) {
    final ThemeProvider themeProvider = ThemeManager.getInstance();
    if (view.getId() == R.id.by_promotion_code) {
      mDeviceSnTab.setBackgroundColor(themeProvider.getUnselectedCcTabBackground());
      mPromotionCodeTab.setBackgroundColor(themeProvider.getSelectedCcTabBackground());
      mConfigTotalNumberView.setVisibility(View.VISIBLE);
      mConfigMeidStartView.setVisibility(View.GONE);
      mConfigMeidEndView.setVisibility(View.GONE);
      mConfigMccView.setVisibility(View.GONE);
      mConfigMncView.setVisibility(View.GONE);
      mIntroductionView.setText(R.string.cooperation_intro1);
      tabIndex = 0;
    } else {
      mDeviceSnTab.setBackgroundColor(themeProvider.getSelectedCcTabBackground());
      mPromotionCodeTab.setBackgroundColor(themeProvider.getUnselectedCcTabBackground());
      mConfigTotalNumberView.setVisibility(View.GONE);
      mConfigMeidStartView.setVisibility(View.VISIBLE);
      mConfigMeidEndView.setVisibility(View.VISIBLE);
      mConfigMccView.setVisibility(View.VISIBLE);
      mConfigMncView.setVisibility(View.VISIBLE);
      mIntroductionView.setText(R.string.cooperation_intro2);
      tabIndex = 1;
    }
  }

  @OnClick(R.id.valid_date_row) public void onPickDate(View view) {
    if (calendar == null) {
      calendar = Calendar.getInstance();
    }
    int year = calendar.get(Calendar.YEAR);
    int monthOfYear = calendar.get(Calendar.MONTH);
    int dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
    DatePickerDialog datePickerDialog =
        new DatePickerDialog(getActivity(), CooperationDateSetListener.create(this), year,
            monthOfYear, dayOfMonth);
    DatePicker datePicker = datePickerDialog.getDatePicker();
    // The minimum date is the calendar's current instant. On the first open that is now, so past
    // days can't be chosen. Once a date has been set, reopening the picker uses that date as the
    // minimum, so earlier days become unselectable.
    datePicker.setMinDate(calendar.getTimeInMillis());
    datePickerDialog.show();
  }

  /**
   * calendar must already exist; onPickDate creates it before showing the dialog. set changes only
   * year, month and day, so the time of day from creation is kept. monthOfYear is zero-based as in
   * Calendar, so 0 is January. The DatePicker argument is not read.
   */
  void setValidDate(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
    calendar.set(year, monthOfYear, dayOfMonth);
    mConfigValidDateView.setText(MiscUtils.formatDateOrTime(calendar.getTimeInMillis()));
  }

  @OnClick(R.id.tv_review) public void onReview() {
    FragmentUtils.addFragment(getFragmentManager(), new PlanListFragment(), true);
  }

  /**
   * Checks run in a fixed order and return at the first failure, so only one field shows an error
   * at a time. Nothing is sent until every check for the chosen tab passes.
   */
  @OnClick(R.id.btn_submit) public void onSubmit(View view) {
    // check name
    String name = MiscUtils.getTrimmedText(mConfigNameView);
    if (TextUtils.isEmpty(name)) {
      mConfigNameView.setError(getString(R.string.hint_field_required));
      return;
    }
    // check title
    String title = MiscUtils.getTrimmedText(mConfigTitleView);
    if (TextUtils.isEmpty(title)) {
      mConfigTitleView.setError(getString(R.string.hint_field_required));
      return;
    }
    // check country
    String country = MiscUtils.getTrimmedText(mConfigCountryView);
    if (TextUtils.isEmpty(country)) {
      mConfigCountryView.setError(getString(R.string.hint_field_required));
      return;
    }
    String email = MiscUtils.getTrimmedText(mEmailView);
    // An empty address and one rejected by isValidEmail both get the same "required" hint.
    if (TextUtils.isEmpty(email) || !MiscUtils.isValidEmail(email)) {
      mEmailView.setError(getString(R.string.hint_field_required));
      return;
    }
    if (calendar == null) {
      mConfigValidDateView.setError(getString(R.string.hint_field_required));
      return;
    }
    // Formats the date as a four-digit year, two-digit month and two-digit day joined by hyphens,
    // using the default locale.
    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    String validDate = format.format(calendar.getTimeInMillis());
    // Keys are added in a fixed order: ad_free, launcher_lock, enable_tts, redesigned_icons. The
    // list is empty when no box is checked.
    ArrayList<String> traits = new ArrayList<>();
    if (mRemoveAdsView.isChecked()) {
      traits.add("ad_free");
    }
    if (mSettingsLockerView.isChecked()) {
      traits.add("launcher_lock");
    }
    if (mTtsView.isChecked()) {
      traits.add("enable_tts");
    }
    if (mRenameAppView.isChecked()) {
      traits.add("redesigned_icons");
    }
    if (tabIndex == 0) {
      String totalNumberStr = MiscUtils.getTrimmedText(mConfigTotalNumberView);
      int totalNumber;
      try {
        totalNumber = Integer.parseInt(totalNumberStr);
      } catch (NumberFormatException e) {
        // an empty or non-numeric entry is reported like a non-positive one
        totalNumber = 0;
      }
      // For example, "25" parses to 25 and passes, while "0" or "-3" fail here. Text beyond int
      // range also throws NumberFormatException, so it falls to 0 and fails too.
      if (totalNumber <= 0) {
        mConfigTotalNumberView.setError(getString(R.string.hint_field_required));
        return;
      }
      submitDevice(name, title, country, totalNumber, validDate, email, traits);
    } else {
      // On the MEID path only emptiness is checked, in the order MCC, MNC, start, end. No numeric
      // or range comparison is made between start and end.
      String meidMcc = MiscUtils.getTrimmedText(mConfigMccView);
      if (TextUtils.isEmpty(meidMcc)) {
        mConfigMccView.setError(getString(R.string.hint_field_required));
        return;
      }
      String meidMnc = MiscUtils.getTrimmedText(mConfigMncView);
      if (TextUtils.isEmpty(meidMnc)) {
        mConfigMncView.setError(getString(R.string.hint_field_required));
        return;
      }
      String meidStart = MiscUtils.getTrimmedText(mConfigMeidStartView);
      if (TextUtils.isEmpty(meidStart)) {
        mConfigMeidStartView.setError(getString(R.string.hint_field_required));
        return;
      }
      String meidEnd = MiscUtils.getTrimmedText(mConfigMeidEndView);
      if (TextUtils.isEmpty(meidEnd)) {
        mConfigMeidEndView.setError(getString(R.string.hint_field_required));
        return;
      }
      submitMeid(name, title, country, meidMcc, meidMnc, meidStart, meidEnd, validDate, email,
          traits);
    }
    // Reached only after a request has been started; every early return above leaves the button
    // enabled. clearForm is the method here that enables it again.
    mSubmitBtn.setEnabled(false);
  }

  /**
   * Reads user.id directly, so getCurrentUser must return a user. Results are observed on the main
   * thread, which lets the callbacks touch dialogs. doAfterTerminate runs the refresh action after
   * either the success or the error callback. The subscription is passed to addSubscription from
   * the base fragment.
   */
  private void submitDevice(String name, String title, String country, int totalNumber,
                            String validDate, String email, ArrayList<String> traits) {
    DialogHelper.showProgress(getActivity());
    User user = LauncherApplication.getInstance().getCurrentUser();
    ChameleonManager chameleonManager = new ChameleonManager(getActivity());
    addSubscription(chameleonManager.backupDistributor(user.id, validDate, totalNumber, name,
        title, country, email, traits, null).observeOn(AndroidSchedulers.mainThread())
        .doAfterTerminate(CooperationRefreshAction.create(this)).subscribe(
        CooperationTextAction.create(this), CooperationErrorAction.create(this)));
  }

  /**
   * The response string is not used; any successful completion shows the same success dialog.
   */
  void onDeviceSubmitted(String s) {
    DialogHelper.dismissProgress();
    DialogHelper.showSuccess(getActivity(), R.string.configuration_remote_submit_success);
  }

  void onDeviceSubmitFailed(Throwable throwable) {
    DialogHelper.dismissProgress();
    DialogHelper.showMessage(getActivity(), R.string.server_failure);
  }

  /**
   * Follows the same progress, main-thread and after-terminate pattern as submitDevice, but calls
   * backupCarrier and uses its own set of action classes.
   */
  private void submitMeid(String name, String title, String country, String meidMcc,
                          String meidMnc, String meidStart, String meidEnd, String validDate,
                          String email, ArrayList<String> traits) {
    DialogHelper.showProgress(getActivity());
    User user = LauncherApplication.getInstance().getCurrentUser();
    ChameleonManager chameleonManager = new ChameleonManager(getActivity());
    addSubscription(chameleonManager.backupCarrier(user.id, validDate, meidMcc, meidMnc,
        meidStart, meidEnd, name, title, country, email, traits, null).observeOn(AndroidSchedulers.mainThread())
        .doAfterTerminate(CooperationLoadAction.create(this))
        .subscribe(CooperationNameAction.create(this), CooperationFailureAction.create(this)));
  }

  void onMeidSubmitted(String s) {
    DialogHelper.dismissProgress();
    DialogHelper.showSuccess(getActivity(), R.string.configuration_remote_submit_success);
  }

  void onMeidSubmitFailed(Throwable throwable) {
    DialogHelper.dismissProgress();
    DialogHelper.showMessage(getActivity(), R.string.server_failure);
  }

  /**
   * Clears the text inputs and the date label and re-enables submit. Checkboxes, the MCC/MNC
   * fields, calendar and tabIndex keep their values.
   */
  final void clearForm() {
    mConfigNameView.getText().clear();
    mConfigTitleView.getText().clear();
    mConfigCountryView.getText().clear();
    mEmailView.getText().clear();
    mConfigTotalNumberView.getText().clear();
    mConfigValidDateView.setText("");
    mConfigMeidStartView.getText().clear();
    mConfigMeidEndView.getText().clear();
    mSubmitBtn.setEnabled(true);
  }
}
