/*
 * Forwards every call, with its arguments unchanged, to one FamilyImpl object held in a static
 * field, and returns that object's result. init must run first: it creates the object, stores
 * appId and appSecret, and attaches the HTTP client. Before init, every other method returns null,
 * except setCurrentFamilyId, which does nothing. The same object is returned as the LoginListener.
 * Its loginInfo goes with each request from the two raw HTTP helpers, which accept either a
 * relative path or a full URL.
 */
package cn.com.broadlink.family;

import cn.com.broadlink.base.BLApiUrls;
import cn.com.broadlink.base.BLBaseResult;
import cn.com.broadlink.base.LoginListener;
import cn.com.broadlink.family.params.BLFamilyDeviceInfo;
import cn.com.broadlink.family.params.BLFamilyElectricityInfo;
import cn.com.broadlink.family.params.BLFamilyInfo;
import cn.com.broadlink.family.params.BLFamilyModuleInfo;
import cn.com.broadlink.family.params.BLFamilyRoomInfo;
import cn.com.broadlink.family.params.BLPrivateData;
import cn.com.broadlink.family.result.BLAllFamilyInfoResult;
import cn.com.broadlink.family.result.BLDefineRoomTypeResult;
import cn.com.broadlink.family.result.BLFamilyBaseInfoListResult;
import cn.com.broadlink.family.result.BLFamilyConfigedDevicesResult;
import cn.com.broadlink.family.result.BLFamilyElectricityInfoResult;
import cn.com.broadlink.family.result.BLFamilyIdListGetResult;
import cn.com.broadlink.family.result.BLFamilyInfoResult;
import cn.com.broadlink.family.result.BLFamilyInviteQrcodeGetResult;
import cn.com.broadlink.family.result.BLFamilyInvitedQrcodePostResult;
import cn.com.broadlink.family.result.BLFamilyMemberInfoGetResult;
import cn.com.broadlink.family.result.BLManageRoomResult;
import cn.com.broadlink.family.result.BLModuleControlResult;
import cn.com.broadlink.family.result.BLPrivateDataIdResult;
import cn.com.broadlink.family.result.BLPrivateDataResult;

import java.io.File;
import java.util.List;
import java.util.Map;

/**
 * Holds no instance state. All state lives in the static implementation object, so every caller
 * shares it.
 */
public final class BLFamily {

    /**
     * Stays null until the first init call and is never cleared here. Later init calls therefore
     * reuse the same object and keep whatever familyId and loginInfo it already holds.
     */
    private static FamilyImpl mFamilyImpl;

    /**
     * Private so that the class is used only through its static methods.
     */
    private BLFamily() {

    }

    /**
     * Safe to call more than once. The first call creates the implementation, and each call
     * overwrites appId, appSecret and the HTTP client on that same object.
     */
    public static void init(String appId, String appSecret) {
        if (mFamilyImpl == null) {
            mFamilyImpl = new FamilyImpl();
        }
        // appSecret is stored on the implementation before the client is attached, because the
        // following assignment copies the secret from the implementation to whatever client
        // getInstance returned.
        mFamilyImpl.appSecret = appSecret;
        mFamilyImpl.appId = appId;
        mFamilyImpl.httpClient = FamilyHttpClient.getInstance();
        // the shared HTTP client gets the same secret
        mFamilyImpl.httpClient.appSecret = mFamilyImpl.appSecret;
    }

    /**
     * Returns the implementation itself, typed as LoginListener, so login events reach the object
     * whose loginInfo travels with the raw HTTP posts. Returns null before init.
     */
    public static LoginListener getLoginListener() {
        return mFamilyImpl;
    }

    /**
     * Before init the id is dropped rather than kept for later, so callers must set it after init.
     * init does not reset a value set earlier.
     */
    public static void setCurrentFamilyId(String familyId) {
        if (mFamilyImpl != null) {
            mFamilyImpl.familyId = familyId;
        }
    }

    public static String familyHttpPost(String url, Map<String, String> params, String jsonData) {
        if (mFamilyImpl == null) {
            return null;
        }
        // relative paths are resolved against the family service URL
        String requestUrl = !url.startsWith("http://") && !url.startsWith("https://")
                ? BLApiUrls.Family.getFamilyCommonUrl(url) : url;
        return mFamilyImpl.httpClient.post(requestUrl, params, jsonData, mFamilyImpl.loginInfo);
    }

    /**
     * Uses the same URL handling as familyHttpPost, but sends imageFile together with the
     * parameters and JSON through the client's multipart request. Returns null before init.
     */
    public static String familyMutipartPost(String url, Map<String, String> params, String jsonData, File imageFile) {

        if (mFamilyImpl == null) {
            return null;
        }
        String requestUrl = !url.startsWith("http://") && !url.startsWith("https://")
                ? BLApiUrls.Family.getFamilyCommonUrl(url) : url;
        return mFamilyImpl.httpClient.multipartPost(requestUrl, params, jsonData, imageFile, mFamilyImpl.loginInfo);
    }

    /**
     * The remaining methods follow one pattern. They return null before init; otherwise they hand
     * every argument unchanged to the implementation method of the same name and return its
     * result. No argument is checked here.
     */
    public static BLFamilyInfoResult createNewFamily(BLFamilyInfo pBLFamilyInfo, File pFile) {

        if (mFamilyImpl == null) {
            return null;
        }
        return mFamilyImpl.createNewFamily(pBLFamilyInfo, pFile);
    }

    public static BLFamilyInfoResult createDefaultFamily(String familyName, String roomName, String roomType, String icoUrl) {

        if (mFamilyImpl == null) {
            return null;
        }
        return mFamilyImpl.createDefaultFamily(familyName, roomName, roomType, icoUrl);
    }

    public static BLFamilyIdListGetResult queryLoginUserFamilyIdList() {

        if (mFamilyImpl == null) {
            return null;
        }
        return mFamilyImpl.queryLoginUserFamilyIdList();
    }

    public static BLFamilyBaseInfoListResult queryLoginUserFamilyBaseInfoList() {

        if (mFamilyImpl == null) {
            return null;
        }
        return mFamilyImpl.queryLoginUserFamilyBaseInfoList();
    }

    public static BLAllFamilyInfoResult queryAllFamilyInfos(String[] pFamilyIds) {

        if (mFamilyImpl == null) {
            return null;
        }
        return mFamilyImpl.queryAllFamilyInfos(pFamilyIds);
    }

    public static BLFamilyInfoResult modifyFamilyInfo(BLFamilyInfo pBLFamilyInfo) {

        if (mFamilyImpl == null) {
            return null;
        }
        return mFamilyImpl.modifyFamilyInfo(pBLFamilyInfo);
    }

    public static BLFamilyInfoResult modifyFamilyIcon(BLFamilyInfo pBLFamilyInfo, File pFile) {

        if (mFamilyImpl == null) {
            return null;
        }
        return mFamilyImpl.modifyFamilyIcon(pBLFamilyInfo, pFile);
    }

    public static BLBaseResult delFamily(String pFamilyID, String pUserID) {

        if (mFamilyImpl == null) {
            return null;
        }
        return mFamilyImpl.delFamily(pFamilyID, pUserID);
    }

    public static BLDefineRoomTypeResult getSystemPreDefineRoomTypes() {

        if (mFamilyImpl == null) {
            return null;
        }
        return mFamilyImpl.getSystemPreDefineRoomTypes();
    }

    /**
     * pOptType is passed as a plain string, so which values are accepted is decided by the
     * implementation, not here.
     */
    public static BLManageRoomResult manageFamilyRooms(String pFamilyID, String pOptType,
                                                       List<BLFamilyRoomInfo> pRoomList) {

        if (mFamilyImpl == null) {
            return null;
        }
        return mFamilyImpl.manageFamilyRooms(pFamilyID, pOptType, pRoomList);
    }

    public static BLFamilyInviteQrcodeGetResult getFamilyInviteQrCode(String pFamilyID) {

        if (mFamilyImpl == null) {
            return null;
        }
        return mFamilyImpl.getFamilyInviteQrCode(pFamilyID);
    }

    public static BLFamilyInvitedQrcodePostResult postScanFamilyInviteQrcode(
	    String pInvitedQrcode) {

        if (mFamilyImpl == null) {
            return null;
        }
        return mFamilyImpl.postScanFamilyInviteQrcode(pInvitedQrcode);
    }

    public static BLBaseResult joinFamilyWithQrcode(String pInvitedQrcode) {

        if (mFamilyImpl == null) {
            return null;
        }
        return mFamilyImpl.joinFamilyWithQrcode(pInvitedQrcode);
    }

    public static BLBaseResult joinFamily(String pFamilyID) {

        if (mFamilyImpl == null) {
            return null;
        }
        return mFamilyImpl.joinFamily(pFamilyID);
    }

    public static BLBaseResult quiteFamily(String pFamilyID) {

        if (mFamilyImpl == null) {
            return null;
        }
        return mFamilyImpl.quiteFamily(pFamilyID);
    }

    public static BLBaseResult deleteFamilyMembers(String pFamilyID, List<String> pDeleteUserIds) {

        if (mFamilyImpl == null) {
            return null;
        }
        return mFamilyImpl.deleteFamilyMembers(pFamilyID, pDeleteUserIds);
    }

    public static BLFamilyMemberInfoGetResult getFamilyMemberInfos(String pFamilyID) {

        if (mFamilyImpl == null) {
            return null;
        }
        return mFamilyImpl.getFamilyMemberInfos(pFamilyID);
    }

    public static BLFamilyConfigedDevicesResult chargeDevicesHavaFamilyConfiged(List<String> pMacList) {

        if (mFamilyImpl == null) {
            return null;
        }
        return mFamilyImpl.chargeDevicesHavaFamilyConfiged(pMacList);
    }

    public static BLBaseResult removeDeviceFromFamily(String pFamilyID, String pRoomID,
                                                      String pDeviceID) {

        if (mFamilyImpl == null) {
            return null;
        }
        return mFamilyImpl.removeDeviceFromFamily(pFamilyID, pRoomID, pDeviceID);
    }

    /**
     * The four objects are forwarded in the same order. The last two share the type
     * BLFamilyDeviceInfo, so swapping them still compiles but changes what the implementation
     * receives.
     */
    public static BLModuleControlResult addModuleToFamily(BLFamilyModuleInfo pBLFamilyModuleInfo,
                                                          BLFamilyInfo pLocationInfo, BLFamilyDeviceInfo pPanelDeviceInfo,
                                                          BLFamilyDeviceInfo pBLFamilyDeviceInfo) {

        if (mFamilyImpl == null) {
            return null;
        }
        return mFamilyImpl.addModuleToFamily(pBLFamilyModuleInfo, pLocationInfo, pPanelDeviceInfo,
                pBLFamilyDeviceInfo);
    }

    public static BLModuleControlResult delModuleFromFamily(String pFamilyID, String pRoomID,
                                                            String pMduleID) {

        if (mFamilyImpl == null) {
            return null;
        }
        return mFamilyImpl.delModuleFromFamily(pFamilyID, pRoomID, pMduleID);
    }

    public static BLModuleControlResult modifyModuleFromFamily(BLFamilyModuleInfo pBLFamilyModuleInfo,
                                                               String pFamilyID, String pRoomID) {

        if (mFamilyImpl == null) {
            return null;
        }
        return mFamilyImpl.modifyModuleFromFamily(pBLFamilyModuleInfo, pFamilyID, pRoomID);
    }

    /**
     * pFlag is forwarded as an int with no range check at this level.
     */
    public static BLModuleControlResult modifyModuleFlagFromFamily(String pFamilyID, int pFlag,
                                                                   String pModuleID, String pFlagObj) {

        if (mFamilyImpl == null) {
            return null;
        }
        return mFamilyImpl.modifyModuleFlagFromFamily(pFamilyID, pFlag, pModuleID, pFlagObj);
    }

    public static BLModuleControlResult moveModuleRoomFromFamily(String pFamilyID, String pRoomID,
                                                                 String pModuleID, String pFlagObj) {

        if (mFamilyImpl == null) {
            return null;
        }
        return mFamilyImpl.moveModuleRoomFromFamily(pFamilyID, pRoomID, pModuleID, pFlagObj);
    }

    /**
     * The source and destination room ids are both String, so callers must keep their order.
     * Swapped ids compile and are forwarded as given.
     */
    public static BLModuleControlResult modifyAndMoveModuleFromFamily(
	    BLFamilyModuleInfo pBLFamilyModuleInfo, String pFamilyID, String pSrcRoomID,
	    String pDstRoomID) {

        if (mFamilyImpl == null) {
            return null;
        }
        return mFamilyImpl.modifyAndMoveModuleFromFamily(pBLFamilyModuleInfo, pFamilyID, pSrcRoomID,
                pDstRoomID);
    }

    /**
     * Takes no arguments, so any family context can only come from state the implementation
     * already holds, such as the familyId set by setCurrentFamilyId.
     */
    public static BLFamilyElectricityInfoResult queryFamilyPeakValleyElectricityInfo() {

        if (mFamilyImpl == null) {
            return null;
        }
        return mFamilyImpl.queryFamilyPeakValleyElectricityInfo();
    }

    public static BLFamilyElectricityInfoResult configFamilyPeakValleyElectricityInfo(
	    BLFamilyElectricityInfo pInfo) {

        if (mFamilyImpl == null) {
            return null;
        }
        return mFamilyImpl.configFamilyPeakValleyElectricityInfo(pInfo);
    }

    // ==================PrivateDataApi====================

    public static BLPrivateDataIdResult getFamilyPrivateDataId() {
        if (mFamilyImpl == null) {
            return null;
        }
        return mFamilyImpl.getFamilyPrivateDataId();
    }

    /**
     * The list is forwarded as given. Neither an empty nor a null list is rejected here.
     */
    public static BLPrivateDataResult updateFamilyPrivateData(List<BLPrivateData> updateList) {
        if (mFamilyImpl == null) {
            return null;
        }
        return mFamilyImpl.updateFamilyPrivateData(updateList);
    }

    /**
     * Like the update call, the delete list goes through without inspection, and the call returns
     * only a base result.
     */
    public static BLBaseResult deleteFamilyPrivateData(List<BLPrivateData> delList) {
        if (mFamilyImpl == null) {
            return null;
        }
        return mFamilyImpl.deleteFamilyPrivateData(delList);
    }

    /**
     * lastQueryDataId is forwarded unchanged, so its meaning, including an empty or null value, is
     * set by the implementation.
     */
    public static BLPrivateDataResult queryFamilyPrivateData(String lastQueryDataId) {
        if (mFamilyImpl == null) {
            return null;
        }
        return mFamilyImpl.queryFamilyPrivateData(lastQueryDataId);
    }

    // ==================PrivateDataApi====================
}
