/*
 * Reads and writes the app's stored customer, account, installation and token data. Reads go
 * through a PreferenceMigrator built over the "e" and "MainPreferences" files, and writes go
 * through one EncryptedEditor that the constructor opens and every method shares. Objects are
 * stored as JSON strings through one Jackson ObjectMapper, and the type-token classes supply the
 * generic target types. Cached account info and payment channels are stored next to an expiry time
 * in epoch milliseconds, while survey dates live in a separate "statuses_of_surveys" file that is
 * read directly.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import app.migration.EncryptedEditor;
import app.migration.PreferenceMigrator;

import com.crashlytics.android.Crashlytics;
import com.elratia.perakende.mobilislem.nmodel.AccountResultModel;
import com.elratia.perakende.mobilislem.nmodel.ActiveUnitPriceModel;
import com.elratia.perakende.mobilislem.nmodel.InstallationsWithDeviceInfoItem;
import com.elratia.perakende.mobilislem.nmodel.ResponseModel;
import com.elratia.perakende.mobilislem.nmodel.ResultModel;
import com.elratia.perakende.mobilislem.nmodel.TRPaymentChannel;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public final class AppDataStore {

	/**
	 * One mapper serves every JSON save and load below, and its configuration is not changed after
	 * construction.
	 */
	private final ObjectMapper mapper;

	private PreferenceMigrator prefs;
	private EncryptedEditor edit;
	private Context context;

	public AppDataStore(Context context) {
		this.context = context;
		// Mode 0 is Context.MODE_PRIVATE; the migrator gets both files plus the context, and the
		// editor is opened once and reused by all writes.
		prefs = new PreferenceMigrator(context.getSharedPreferences("e", 0),
				context.getSharedPreferences("MainPreferences", 0), context);
		edit = prefs.openEditor();

		mapper = new ObjectMapper();
	}

	public void clearAccountValidDate() {
		// An empty date makes isAccountValid report false, so the cached Account_Info counts as
		// expired until saveAccountResult runs again.
		setStringValue("Account_Valid_Date", "");
	}

	public boolean isAccountValid() {
		boolean isValid = false;
		// The stored value is epoch milliseconds as written by saveAccountResult, and it must
		// parse as a long.
		String validDate = prefs.getString("Account_Valid_Date", "");
		if (!TextUtils.isEmpty(validDate)) {
			// Valid only while that instant is still in the future; an empty value gives false.
			isValid = new Date(Long.parseLong(validDate)).after(new Date());
		}
		return isValid;
	}

	public ResponseModel<AccountResultModel> getAccountResult() {
		// Returns null when nothing is stored or the JSON does not parse into the response type.
		// The expiry date is not checked here; isAccountValid checks it separately.
		String accountResult = prefs.getString("Account_Info", "");
		if (!TextUtils.isEmpty(accountResult)) {
			try {
				ResponseModel<AccountResultModel> result = mapper.readValue(accountResult, new AccountResultType());
				return result;
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return null;
	}
	/**
	 * Written by both saveNeighborhood and saveAccountSelection.
	 */
	public String getNeighborhood(){
		return prefs.getString("ACCOUNT_MAHALLE", "");
	}
	public String getProvince(){
		return prefs.getString("ACCOUNT_IL", "");
	}

	/**
	 * Returns the cached channels only while PAYMENT_CHANNEL_LIST_VALID_DATE lies in the future,
	 * and null when that date is absent or past, the list is empty, or parsing fails.
	 */
	public ResponseModel<ResultModel<List<TRPaymentChannel>>> getPaymentChannels() {

		try {
			String validDate = prefs.getString("PAYMENT_CHANNEL_LIST_VALID_DATE", "");
			if (!TextUtils.isEmpty(validDate)) {

				boolean isValid = new Date(Long.parseLong(validDate)).after(new Date());

				if (isValid) {

					String paymentChannelList = prefs.getString("PAYMENT_CHANNEL_LIST", "");
					if (!TextUtils.isEmpty(paymentChannelList)) {

						try {

							ResponseModel<ResultModel<List<TRPaymentChannel>>> result =
									mapper.readValue(paymentChannelList, new PaymentChannelListType());

							return result;

						} catch (IOException e) {

							e.printStackTrace();
						}
					}
				}
			}
		} catch (Exception e) {

			// Also catches a NumberFormatException from an unparsable date, which likewise yields
			// null.
			e.printStackTrace();
		}

		return null;
	}

	/**
	 * Returns true if the mobile payment survey date was saved within the last 30 days.
	 */
	public boolean isMobilePaymentSurveyRecent() {
		// Reads the separate survey file, not the migrator. A missing or empty date counts as 0,
		// so the difference is the whole current time and the result is false.
		String mobilePaymentSurveyDate = context.getSharedPreferences("statuses_of_surveys", Context.MODE_PRIVATE).getString("LAST_SURVEY_DATE_AFTER_MOBILE_PAYMENT", null);

		// 30L * 24 * 60 * 60 * 1000 is 2,592,000,000 ms; a date saved ten days ago gives
		// 864,000,000, which is smaller, so the result is true.
		boolean canShowMobilePaymentSurvey =
				System.currentTimeMillis() - (mobilePaymentSurveyDate != null && !mobilePaymentSurveyDate.isEmpty() ? Long.parseLong(mobilePaymentSurveyDate) : 0)
						< 30L * 24 * 60 * 60 * 1000;
		return canShowMobilePaymentSurvey;
	}

	public String getTerminalToken() {
		// Empty string until saveTerminalToken has run.
		return prefs.getString("TERMINAL_TOKEN_MOBILE", "");
	}

	public String getWsToken() {
		return prefs.getString("WSTOKEN","");
	}

	public String getUserProfilePath() {
		return prefs.getString("USER_PROFILE_PATH", "");
	}

	public boolean isProfilePathFromCamera() {
		return prefs.getBoolean("IS_PROFILE_PATH_FROM_CAMERA");
	}

	public String getSessionId() {
		return prefs.getString("SessionId", "");
	}

	/**
	 * The account getters below return null when their key was never written; their keys come from
	 * saveAccountSelection or saveCustomerInfo.
	 */
	public String getAccountTitle() {
		return prefs.getString("mAccountTitle", null);
	}

	public int getId() {
		// Reads the mId int that saveCustomerInfo stores.
		return prefs.getInt("mId");
	}

	/**
	 * mCustomerNumber is written by both saveCustomerInfo and saveAccountSelection, so this
	 * returns whichever ran last.
	 */
	public String getCustomerNumber() {
		return prefs.getString("mCustomerNumber", null);
	}

	public String getCustomerName() {
		return prefs.getString("mCustomerName", null);
	}

	public String getCustomerSurname() {
		return prefs.getString("mCustomerSurname", null);
	}

	public String getCitizenNumber() {
		return prefs.getString("mCitizenNumber", null);
	}

	public String getMobilePhoneNumber() {
		return prefs.getString("mMobilePhoneNumber", null);
	}

	public String getCustomerMail() {
		return prefs.getString("mMail", null);
	}

	public String getCustomerType() {
		return prefs.getString("mCustomerType", null);
	}

	public String getAccountType() {
		return prefs.getString("mAccountType", null);
	}

	/**
	 * The key is spelled mInstallanNumber to match the write in saveAccountSelection, so the two
	 * must change together.
	 */
	public String getInstallationNumber() {
		return prefs.getString("mInstallanNumber", null);
	}

	public String getAddress() {
		return prefs.getString("mAddress", null);
	}

	public String getContractNumber() {
		return prefs.getString("mContractNumber", null);
	}

	public String getContractAccountNumber() {
		return prefs.getString("mContractAccountNumber", null);
	}

	public String getAccountNumber() {
		return prefs.getString("mAccountNumber", null);
	}

	/**
	 * mContractCompantyName matches the key that saveAccountSelection writes.
	 */
	public String getContractCompanyName() {
		return prefs.getString("mContractCompantyName", null);
	}

	public boolean isUserContract() {
		return prefs.getBoolean("mUserContract");
	}

	// True if the survey with the given key was saved within the last day
	public boolean isSurveyRecent(String surveyKey) {
		// The date is the epoch milliseconds string that saveSurveyDate writes. A missing or empty
		// key counts as 0, so an unsaved survey reads as not recent.
		SharedPreferences preferences = context.getSharedPreferences("statuses_of_surveys", Context.MODE_PRIVATE);
		String surveyDateInMilliseconds = preferences.getString(surveyKey, null);
		long surveyDate = surveyDateInMilliseconds != null && !surveyDateInMilliseconds.isEmpty() ? Long.parseLong(surveyDateInMilliseconds) : 0L;
		long currentDate = System.currentTimeMillis();
		// 86,400,000 ms is 24 hours: a date saved 23 hours ago gives 82,800,000 and true, and one
		// saved 25 hours ago gives 90,000,000 and false.
		return currentDate - surveyDate < 86400000L;
	}
	public void saveSurveyDate(String surveyKey) {
		SharedPreferences preferences = context.getSharedPreferences("statuses_of_surveys", Context.MODE_PRIVATE);
		// apply updates the in-memory preferences at once and writes to disk in the background.
		preferences.edit().putString(surveyKey, String.valueOf(System.currentTimeMillis())).apply();
	}

	public void savePaymentChannels(ResponseModel<ResultModel<List<TRPaymentChannel>>> paymentResult) {
		try {
			// If serialization fails, neither the list nor its expiry is written, so any earlier
			// cache stays in place.
			String paymentResultString = mapper.writeValueAsString(paymentResult);
			setStringValue("PAYMENT_CHANNEL_LIST", paymentResultString);
			// 604,800,000 ms is seven days, so channels saved at time T are served by
			// getPaymentChannels until T plus one week.
			setStringValue("PAYMENT_CHANNEL_LIST_VALID_DATE",
					String.valueOf(new Date().getTime() + 604800000L));
		} catch (JsonProcessingException e) {
			e.printStackTrace();
		}
	}

	public void saveAccountResult(ResponseModel<AccountResultModel> accountResult) {
		try {
			String accountResultString = mapper.writeValueAsString(accountResult);
			setStringValue("Account_Info", accountResultString);
			// 600,000 ms is ten minutes: saved at 1,000,000 the expiry is 1,600,000, and
			// isAccountValid stays true until the clock passes that value.
			setStringValue("Account_Valid_Date",
					String.valueOf(new Date().getTime() + 600000L));
		} catch (JsonProcessingException e) {
			e.printStackTrace();
		}
	}

	public void saveNeighborhood(String neighborhood) {
		edit.putString("ACCOUNT_MAHALLE", neighborhood);
		edit.commit();
	}

	public void saveActiveInstallationNumber(String milocationNumber) {
		edit.putString("activeInstallationNumber", milocationNumber);
		edit.commit();
	}

	public String getActiveInstallationNumber() {
		return prefs.getString("activeInstallationNumber", "");
	}

	public void saveActiveInstallationName(String mInstallationAlias) {
		edit.putString("activeInstallationName", mInstallationAlias);
		edit.commit();
	}

	public String getActiveInstallationName() {
		return prefs.getString("activeInstallationName", "");
	}

	public void saveAccountSelection(String currentAccountNumber, String currentContactAccountNumber,
									 String currentDept, String provider, String currentAccountTitle,
									 String currentAddress, String accountIl, String accountNumber,
									 String invoiceType, String contractNumber,
									 String mInstallanNumber, String accountType, String contractCompanyName, String mahalle) {
		// Queues every selected-account key and commits them together; ACCOUNT_IL and
		// ACCOUNT_MAHALLE are the values getProvince and getNeighborhood read.
		edit.putString("mCustomerNumber", currentAccountNumber);
		edit.putString("ACCOUNT_IL", accountIl);
		edit.putString("mContractAccountNumber", currentContactAccountNumber);
		edit.putString("mDept", currentDept);
		edit.putString("mProvider", provider);
		edit.putString("mAccountTitle", currentAccountTitle);
		edit.putString("mAddress", currentAddress);
		edit.putString("mAccountNumber", accountNumber);
		edit.putString("mInvoiceType", invoiceType);
		edit.putString("mContractNumber", contractNumber);
		edit.putString("mInstallanNumber", mInstallanNumber);
		edit.putString("mAccountType", accountType);
		edit.putString("mContractCompantyName", contractCompanyName);
		edit.putString("ACCOUNT_MAHALLE", mahalle);
		edit.commit();
	}

	public void saveCustomerInfo(int id, String customerNumber, String customerName,
								 String customerSurname, String citizenNumber, String taxName,
								 String taxNumber, String mobilePhoneNumber, String mail,
								 String companyCode, String lastLoginDate, String lastLoginType,
								 String mCustomerMark, String mRegisterDate, String mDateOfBirth,
								 String isActive, String mIsJoinCustomer, String mCustomerType) {
		// EncryptedEditor.putInt takes the value first and the key second, as in setIntegerValue
		// and savePopupCount.
		edit.putInt(id, "mId");
		edit.putString("mCustomerNumber", customerNumber);
		edit.putString("mCustomerName", customerName);
		edit.putString("mCustomerSurname", customerSurname);
		edit.putString("mCitizenNumber", citizenNumber);
		edit.putString("mtaxName", taxName);
		edit.putString("mTaxNumber", taxNumber);
		edit.putString("mMobilePhoneNumber", mobilePhoneNumber);
		edit.putString("mMail", mail);
		edit.putString("mCompanyCode", companyCode);
		edit.putString("mLastLoginDate", lastLoginDate);
		edit.putString("mLastLoginType", lastLoginType);
		edit.putString("mCustomerMark", mCustomerMark);
		edit.putString("mRegisterDate", mRegisterDate);
		edit.putString("mDateOfBirth", mDateOfBirth);
		edit.putString("m\u0131sActive", isActive);
		edit.putString("mIsJoinCustomer", mIsJoinCustomer);
		edit.putString("mCustomerType", mCustomerType);
		edit.commit();
		// Expires the cached account info, so the next isAccountValid check returns false after
		// new customer data is saved.
		clearAccountValidDate();
	}

	public void incrementAnketCounter() {
		// Adds one to the stored counter, which isAnketAllowed compares against 5.
		setIntegerValue("FILL_ANKET_COUNTER", prefs.getInt("FILL_ANKET_COUNTER") + 1);
	}

	public int getBudgetForInstallation(String installationNumber) {
		// Uses one key per installation; for example, installation 12345 reads
		// BUDGET_FOR_INSTALLATION_12345.
		return prefs.getInt("BUDGET_FOR_INSTALLATION_" + installationNumber);
	}

	public void saveInstallationBudget(int maksButceTl, String installationNumber) {
		setIntegerValue("BUDGET_FOR_INSTALLATION_" + installationNumber, maksButceTl);
	}

	public boolean isKvkkInfoButtonPressed() {
		return prefs.getBoolean("IS_KVKK_DATA_COLLECTION_INFO_BUTTON_PRESSED");
	}

	public boolean isAnketAllowed() {
		// Seeds the counter with 0 the first time, so an unset counter allows the survey.
		if (!prefs.hasFillAnketCounter()) {
			setIntegerValue("FILL_ANKET_COUNTER", 0);
		}

		// Allowed for counts 0 through 4; after five incrementAnketCounter calls the count is 5
		// and the result is false.
		return prefs.getInt("FILL_ANKET_COUNTER") < 5;
	}

	public void saveTerminalToken(String tokenId) {
		edit.putString("TERMINAL_TOKEN_MOBILE", tokenId);
		edit.commit();
	}

	public void saveWsToken(String token) {
		edit.putString("WSTOKEN", token);
		edit.commit();
	}

	public void saveActiveUnitPrice(ActiveUnitPriceModel value) {
		try {
			// A serialization failure leaves the previous UNIT_PRICE_OBJECT in place.
			String valueObjString = mapper.writeValueAsString(value);
			edit.putString("UNIT_PRICE_OBJECT", valueObjString);
			edit.commit();
		} catch (JsonProcessingException e) {
			e.printStackTrace();
		}
	}

	public void saveInstallationsWithDevice(List<InstallationsWithDeviceInfoItem> value) {
		try {
			String valueObjString = mapper.writeValueAsString(value);
			setStringValue("KEY_INSTALLATIONS_WITH_DEVICE", valueObjString);
		} catch (JsonProcessingException e) {
			e.printStackTrace();
		}
	}

	public List<InstallationsWithDeviceInfoItem> getInstallationsWithDevice() {
		try {
			String valueObjString = prefs.getString("KEY_INSTALLATIONS_WITH_DEVICE", "");
			if (!TextUtils.isEmpty(valueObjString)) {
				// Starts as an empty list, so a parse failure returns an empty list rather than
				// null.
				List<InstallationsWithDeviceInfoItem> value = new ArrayList<>(0);
				try {
					value = mapper.readValue(valueObjString, new InstallationsWithDeviceType());
				} catch (IOException e) {
					e.printStackTrace();
				}
				return value;
			} else {
				// Nothing stored also yields an empty list, unlike getInstallationsWithoutDevice,
				// which returns null in this case.
				return new ArrayList<>(0);
			}
		} catch (Exception e) {
			e.printStackTrace();
			return new ArrayList<>(0);
		}
	}

	public void saveInstallationsWithoutDevice(List<InstallationsWithDeviceInfoItem> value) {
		try {
			String valueObjString = mapper.writeValueAsString(value);
			setStringValue("KEY_INSTALLATIONS_WITHOUT_DEVICE", valueObjString);
		} catch (JsonProcessingException e) {
			// This save reports failures to Crashlytics instead of printing the stack trace.
			Crashlytics.logException(e);
		}
	}

	public List<InstallationsWithDeviceInfoItem> getInstallationsWithoutDevice() {
		try {
			String valueObjString = prefs.getString("KEY_INSTALLATIONS_WITHOUT_DEVICE", "");
			if (!TextUtils.isEmpty(valueObjString)) {
				// Stays null when parsing fails, so callers get null both for a missing value and
				// for bad JSON; an empty list comes only from the outer catch.
				List<InstallationsWithDeviceInfoItem> value = null;
				try {
					value = mapper.readValue(valueObjString, new InstallationsWithoutDeviceType());
				} catch (IOException e) {
					e.printStackTrace();
				}
				return value;
			} else {
				return null;
			}
		} catch (Exception e) {
			e.printStackTrace();
			return new ArrayList<>();
		}
	}

	public void saveActiveInstallation(InstallationsWithDeviceInfoItem installationsWithDeviceInfoItem) {
		try {
			// Stored separately from the with-device list, and getActiveInstallation reads it
			// back.
			String activeInstallationString = mapper.writeValueAsString(installationsWithDeviceInfoItem);
			setStringValue("KEY_INSTALLATIONS_WITH_DEVICE_ACTIVE", activeInstallationString);
		} catch (JsonProcessingException e) {
			e.printStackTrace();
		}
	}

	public InstallationsWithDeviceInfoItem getActiveInstallation() {
		try {
			String valueObjString = prefs.getString("KEY_INSTALLATIONS_WITH_DEVICE_ACTIVE", "");
			if (!TextUtils.isEmpty(valueObjString)) {
				InstallationsWithDeviceInfoItem value = null;
				try {
					value = mapper.readValue(valueObjString, InstallationsWithDeviceInfoItem.class);
				} catch (IOException e) {
					e.printStackTrace();
					// A missing or unreadable active installation becomes a new empty item, so
					// neither case returns null here.
					value = new InstallationsWithDeviceInfoItem();
				}
				return value;
			} else {
				return new InstallationsWithDeviceInfoItem();
			}
		} catch (Exception e) {
			e.printStackTrace();
			return new InstallationsWithDeviceInfoItem();
		}
	}

	public void resetKvkkMessageShown() {
		setBooleanValue("IS_KVKK_DATA_COLLECTION_MESSAGE_SHOWED", false);
	}

	public void clearAll() {
		edit.clear();
		edit.apply();
	}

	public void setKvkkInfoButtonPressed(boolean isPressed) {
		edit.putBoolean("IS_KVKK_DATA_COLLECTION_INFO_BUTTON_PRESSED", isPressed);
		edit.commit();
	}

	public String getAppointmentType() {
		return prefs.getString("appointmentType", null);
	}

	public void saveAppointmentType(String appointmentType) {
		setStringValue("appointmentType", appointmentType);
		edit.commit();
	}

	public void setUserContract(boolean value) {
		setBooleanValue("mUserContract", value);
	}

	public void saveUserProfilePath(String filePath, boolean isPathFromCamera) {
		// The path and the camera flag are written in one commit, so the two getters stay
		// consistent with each other.
		edit.putString("USER_PROFILE_PATH", filePath);
		edit.putBoolean("IS_PROFILE_PATH_FROM_CAMERA", isPathFromCamera);
		edit.commit();
	}

	public void saveSessionId(String value) {
		edit.putString("SessionId", value);
		edit.commit();
	}

	public String getLoginControlDate() {
		// With nothing stored, the default is today formatted as dd/MM/yyyy in the device's
		// default time zone and locale.
		DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
		Date date = Calendar.getInstance().getTime();
		return prefs.getString("loginControlDate",dateFormat.format(date));
	}

	public void saveLoginControlDate(String loginControlDate) {
		edit.putString("loginControlDate", loginControlDate);
		edit.commit();
	}

	public String getLastInvoice() {
		return prefs.getString("LAST_INVOICE", "");
	}

	public void saveLastInvoice(String value) {
		edit.putString("LAST_INVOICE", value);
		edit.commit();
	}

	public void setSurveyStatus(boolean isAccepted) {
		edit.putBoolean("SURVEY_STATUS", isAccepted);
		edit.commit();
	}

	public void savePopupCount(int popupCount) {
		edit.putInt(popupCount, "popupCount");
		edit.commit();
	}

	public String getPassword() {
		return prefs.getString("PASSWORD", "");
	}

	public void savePassword(String password) {
		edit.putString("PASSWORD", password);
		edit.commit();
	}

	public String getMail() {
		// Reads the same mMail key as getCustomerMail, but falls back to an empty string instead
		// of null.
		return prefs.getString("mMail", "");
	}

	public void saveMail(String mail) {
		// Uses apply through setStringValue, while saveCustomerInfo writes the same key with
		// commit.
		setStringValue("mMail", mail);
	}

	// The members below are the names other screens read the same values by.

	public ResponseModel<AccountResultModel> getAccountResponse() {
		return getAccountResult();
	}

	public String getAccountName() {
		return getAccountTitle();
	}

	public String getCityName() {
		return getProvince();
	}

	public String getNeighborhoodName() {
		return getNeighborhood();
	}

	/**
	 * Both getToken and getSessionToken return the WSTOKEN value, not the SessionId key that
	 * getSessionId reads.
	 */
	public String getToken() {
		return getWsToken();
	}

	public String getSessionToken() {
		return getWsToken();
	}

	/**
	 * The logged-in customer's number, null when nobody is logged in.
	 */
	public String getCurrentUser() {
		return getCustomerNumber();
	}

	public String getLoggedInUser() {
		return getCustomerNumber();
	}

	/**
	 * The customer's business partner number, which is the customer number.
	 */
	public String getPartnerId() {
		return getCustomerNumber();
	}

	public String getInstallationId() {
		// Returns the same value as getSelectedInstallationNumber; both read
		// activeInstallationNumber, which is empty when unset.
		return getActiveInstallationNumber();
	}

	public InstallationsWithDeviceInfoItem getSelectedInstallation() {
		return getActiveInstallation();
	}

	public String getSelectedInstallationNumber() {
		return getActiveInstallationNumber();
	}

	/**
	 * Aliases only the with-device list; the without-device list is not included.
	 */
	public List<InstallationsWithDeviceInfoItem> getInstallations() {
		return getInstallationsWithDevice();
	}

	public String getProfileImagePath() {
		return getUserProfilePath();
	}

	public boolean isProfileImageFromCamera() {
		return isProfilePathFromCamera();
	}

	public void setProfileImage(String filePath, boolean isPathFromCamera) {
		saveUserProfilePath(filePath, isPathFromCamera);
	}

	/**
	 * True once a survey date was saved under the key (see saveSurveyDate).
	 */
	public boolean contains(String surveyKey) {
		// Only checks that the key exists, whatever its age; isSurveyRecent is the time-limited
		// check.
		return context.getSharedPreferences("statuses_of_surveys", Context.MODE_PRIVATE).contains(surveyKey);
	}

	/**
	 * Forgets the tariff summary a tariff change works on (see TariffSummaryStore).
	 */
	public void clearTariffChangeData() {
		new TariffSummaryStore(context).clear();
	}

	public boolean isSurveyAnswered(String surveyKey) {
		return contains(surveyKey);
	}

	public void setCommunicationPrefPending(boolean pending) {
		setBooleanValue("COMMUNICATION_PREF_PENDING", pending);
	}

	/**
	 * Each of the three private setters queues one key on the shared editor and applies it
	 * straight away.
	 */
	private void setStringValue(String key, String value) {
		edit.putString(key, value);
		edit.apply();
	}

	private void setIntegerValue(String key, int value) {
		edit.putInt(value, key);
		edit.apply();
	}

	private void setBooleanValue(String key, boolean value) {
		edit.putBoolean(key, value);
		edit.apply();
	}
}
