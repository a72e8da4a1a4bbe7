/*
 * Shows the signed-in user's profile from a remote API and lets the user replace the picture and
 * verify an email address or mobile number with a one-time code. onCreateView inflates the layout,
 * wires listeners in initView and starts callProfileAPI. The profile's onNext fills the text views
 * and stores verification flags and dialog titles in fields that onClick and callgetOTPAPI read
 * later. Each API method builds an ordered query map, stamps a shared timestamp, runs the request
 * on a new thread and handles results on the main thread, toggling a loader overlay and the host
 * ProfileActivity's bottom area. Photo changes go through camera or gallery intents, permission
 * callbacks and onActivityResult, and gallery picks pass through ImageCropActivity first.
 */
package com.lantefen.Fragment;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lantefen.Application.LanteFenApplication;
import com.lantefen.Http.AuthenticationClass;
import com.lantefen.Http.HttpConstant;
import com.lantefen.Http.LanteFenApis;
import com.lantefen.ImageLoader.ImageLoader;
import com.lantefen.Model.DefaultResponse;
import com.lantefen.Model.Profile.ProfileMain;
import com.lantefen.ProfileActivity;
import com.lantefen.R;
import com.lantefen.Ui.CircularRoundImage;
import com.lantefen.Ui.ScalingUtilities;
import com.lantefen.Utility.Constraints;
import com.lantefen.Utility.Prefs;
import com.lantefen.Utility.Utils;
import com.lantefen.crop.ImageCropActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Random;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Implements View.OnClickListener itself, so one onClick switch on view id handles the profile
 * area, the photo popup choices and both verify labels.
 */
public class PersonalDetailFragment extends Fragment implements View.OnClickListener
{
    /**
     * Host activity, set in onAttach(Activity) and cast to ProfileActivity wherever the bottom
     * area is toggled; it must be set before initView runs.
     */
    AppCompatActivity appCompatActivity;
    /**
     * Context from onAttach(Context), used for preference reads and the OTP toast.
     */
    Context context;
    TextView tv_sponsor_id, tv_sponsor_name, tv_full_name, tv_birth_date, tv_email, tv_address, tv_landmark, tv_district, tv_city, tv_state, tv_country, tv_gender, tv_registration, tv_mobile, tv_pincode, tv_father_name, tv_username, tv_last_update, tv_changeImage;
    CircularRoundImage iv_profile;
    LinearLayout ll_profile_popup;
    ProgressBar pb_profile;
    CoordinatorLayout cl_personal_detail;
    /**
     * Drawable built from the last camera capture and shown in iv_profile.
     */
    Drawable userImage;
    /**
     * Request codes passed to startActivityForResult and matched in onActivityResult; the crop
     * activity is started with code 1 and recognised by its result code instead.
     */
    private static final int PICK_FROM_GALLERY = 5;
    private static final int PICK_FROM_CAMERA = 4;
    FrameLayout rl_Personal_detail;
    RelativeLayout rl_loader_personal_detail;
    /**
     * OTP entry dialog created by verifyNumber, kept as a field so its button and close listeners
     * refer to the same instance.
     */
    Dialog dialog1;
    /**
     * Filled by the profile response. The two verified flags ("0" means unverified) gate the
     * verify taps, and the titles and label feed verifyNumber's dialog text. They stay null until
     * a profile loads, so taps before then do nothing.
     */
    String email_value, mobile_value, email_title1, email_title2, mobile_title1, mobile_title2, verify_label;
    TextView email_verify_text, mobile_verify_text;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    /**
     * Inflating with attachToRoot false leaves attaching to the fragment manager; the profile
     * request starts only after initView has found every view the response callbacks write to.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = null;
        view = inflater.inflate(R.layout.frag_personal_details, container, false);
        if (view != null){
            initView(view);
            callProfileAPI();
        }

        return view;
    }

    /**
     * Looks up every view the fragment later updates and registers this fragment as click
     * listener. It must run before callProfileAPI, whose callbacks dereference these fields, and
     * after onAttach, since it casts appCompatActivity.
     */
    private void initView(View view) {

        pb_profile = (ProgressBar) view.findViewById(R.id.pb_profile);
        rl_Personal_detail = (FrameLayout) view.findViewById(R.id.rl_Personal_detail);
        cl_personal_detail = (CoordinatorLayout) view.findViewById(R.id.cl_personal_detail);
        rl_loader_personal_detail = (RelativeLayout) view.findViewById(R.id.rl_loader_personal_detail);
        // The loader overlay is visible from the start, so the empty fields stay covered until
        // data arrives.
        rl_loader_personal_detail.setVisibility(View.VISIBLE);
        tv_sponsor_id = (TextView) view.findViewById(R.id.tv_sponsor_id);
        tv_username = (TextView) view.findViewById(R.id.tv_username);
        tv_last_update = (TextView) view.findViewById(R.id.tv_last_update);
        tv_sponsor_name = (TextView) view.findViewById(R.id.tv_sponsor_name);
        tv_full_name = (TextView) view.findViewById(R.id.tv_full_name);
        tv_birth_date = (TextView) view.findViewById(R.id.tv_birth_date);
        tv_email = (TextView) view.findViewById(R.id.tv_email);
        tv_address = (TextView) view.findViewById(R.id.tv_address);
        tv_landmark = (TextView) view.findViewById(R.id.tv_landmark);
        tv_district = (TextView) view.findViewById(R.id.tv_district);
        tv_city = (TextView) view.findViewById(R.id.tv_city);
        tv_state = (TextView) view.findViewById(R.id.tv_state);
        tv_country = (TextView) view.findViewById(R.id.tv_country);
        tv_gender = (TextView) view.findViewById(R.id.tv_gender);
        tv_registration = (TextView) view.findViewById(R.id.tv_registration);
        email_verify_text = (TextView) view.findViewById(R.id.email_verify_text);
        mobile_verify_text = (TextView) view.findViewById(R.id.mobile_verify_text);
        tv_mobile = (TextView) view.findViewById(R.id.tv_mobile);
        tv_pincode = (TextView) view.findViewById(R.id.tv_pincode);
        tv_father_name = (TextView) view.findViewById(R.id.tv_father_name);
        iv_profile = (CircularRoundImage) view.findViewById(R.id.iv_profile);
        ll_profile_popup = (LinearLayout) view.findViewById(R.id.ll_profile_popup);
        tv_changeImage = (TextView) view.findViewById(R.id.tv_changeImage);
        // Tapping the profile area only closes the photo popup; it never opens it.
        view.findViewById(R.id.ll_Profile).setOnClickListener(this);
        mobile_verify_text.setOnClickListener(this);
        email_verify_text.setOnClickListener(this);
        tv_changeImage.setOnClickListener(this);
        view.findViewById(R.id.ll_capture).setOnClickListener(this);
        view.findViewById(R.id.ll_choose).setOnClickListener(this);

        // When offline, the content is hidden and the no-internet dialog appears; callProfileAPI,
        // run next from onCreateView, checks connectivity again on its own.
        if (Utils.isInternetConnected(getActivity())) {
            rl_loader_personal_detail.setVisibility(View.VISIBLE);
            rl_Personal_detail.setVisibility(View.VISIBLE);
            ((ProfileActivity) appCompatActivity).bottomGone();
        } else {

            rl_Personal_detail.setVisibility(View.GONE);
            NoInternet();
        }
    }

    /**
     * Dispatches on view id. The popup choices start the picker and then hide the popup with a
     * slide-down animation, tv_changeImage opens the popup only when it is hidden, and the verify
     * labels request a code only while the matching flag equals "0".
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_capture: {
                captureFromCamera();
                ll_profile_popup.setVisibility(View.GONE);
                ll_profile_popup.startAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.slide_down));
                break;
            }
            case R.id.ll_Profile: {
                // Closing the popup restores the host's bottom area, which was hidden when the
                // popup opened.
                if (ll_profile_popup.getVisibility() == View.VISIBLE) {
                    ((ProfileActivity) appCompatActivity).bottomVisible();
                    ll_profile_popup.setVisibility(View.GONE);
                    ll_profile_popup.startAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.slide_down));
                }
                break;
            }
            case R.id.ll_choose: {
                chooseFromGallery();
                ll_profile_popup.setVisibility(View.GONE);
                ll_profile_popup.startAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.slide_down));
                break;
            }
            case R.id.tv_changeImage: {
                // Opening the popup hides the host's bottom area and slides the popup up.
                if (ll_profile_popup.getVisibility() == View.GONE) {
                    ((ProfileActivity) appCompatActivity).bottomGone();
                    ll_profile_popup.setVisibility(View.VISIBLE);
                    ll_profile_popup.startAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.slide_up));
                }
                break;
            }
            case R.id.email_verify_text:
                // Comparing from the literal side keeps a null flag, before the profile has
                // loaded, from throwing; the request is simply skipped.
                if ("0".equals(email_value))
                {
                    callgetOTPAPI("email");
                }
                break;
            case R.id.mobile_verify_text:
                if ("0".equals(mobile_value))
                {
                    callgetOTPAPI("mobile");
                }
                break;
            default:
                break;
        }
    }

    /**
     * On API 23 and above, this asks for the storage permissions with request code 2909 when both
     * are missing. Otherwise it opens a chooser over the media-store image picker with
     * PICK_FROM_GALLERY, the same chooser onRequestPermissionsResult starts once permission is
     * granted.
     */
    public void chooseFromGallery() {
        if (Build.VERSION.SDK_INT >= 23) {
            if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 2909);
            } else {
                Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                intent.setType("image/*");
                startActivityForResult(Intent.createChooser(intent, "Select File"), PICK_FROM_GALLERY);
            }
        } else {
            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            intent.setType("image/*");
            startActivityForResult(Intent.createChooser(intent, "Select File"), PICK_FROM_GALLERY);
        }
    }

    /**
     * Same pattern for the camera: request code 2900 when CAMERA is not granted, otherwise an
     * ACTION_IMAGE_CAPTURE intent with no output URI. The result therefore carries a small bitmap
     * in its extras.
     */
    public void captureFromCamera() {
        if (Build.VERSION.SDK_INT >= 23) {
            if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.CAMERA}, 2900);
            } else {
                startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), PICK_FROM_CAMERA);
            }
        } else {
            startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), PICK_FROM_CAMERA);
        }
    }

    /**
     * Resumes the action that asked for permission, keyed by the request codes used above: 2900
     * restarts the camera capture and 2909 the gallery chooser. Only grantResults[0] is checked,
     * so for the gallery request the first permission, WRITE_EXTERNAL_STORAGE, decides. An empty
     * result array takes the denied branch and only logs.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case 2900:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
//resume tasks needing this permission
                    Log.e("Permission", "Granted");
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    startActivityForResult(intent, PICK_FROM_CAMERA);
                } else {
                    Log.e("Permission", "Denied");
                }
                break;
            case 2909:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
//resume tasks needing this permission
                    Log.e("Permission", "Granted");
                    Intent intent1 = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    intent1.setType("image/*");
                    startActivityForResult(Intent.createChooser(intent1, "Select File"), PICK_FROM_GALLERY);
                } else {
                    Log.e("Permission", "Denied");
                }
                break;
        }
    }

    /**
     * Maps a content URI to a filesystem path by reading the media store's DATA column from the
     * first row. Returns null when the query gives no cursor or no rows; managedQuery ties the
     * cursor's lifecycle to the given activity.
     */
    public String getRealPathFromURI(Uri contentUri, Activity activity) {
        Cursor cursor = activity.managedQuery(contentUri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        if (cursor == null) {
            return null;
        } else {
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            if (cursor.moveToFirst()) {
                return cursor.getString(column_index);
            }
            return null;
        }
    }

    /**
     * Handles three kinds of result in order. Gallery picks are resolved to a path and sent to the
     * cropper, camera bitmaps are scaled, saved and shown at once, and cropper output is decoded
     * from the returned path. A result with no intent is ignored entirely; any other result that
     * carries data shows its error_msg extra in a snackbar.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            if (requestCode == PICK_FROM_GALLERY) {
                Uri selectedImage = data.getData();
                // A null path, as when the media store has no DATA row for the picked URI, skips
                // cropping without any message.
                String filePath = getRealPathFromURI(selectedImage, getActivity());
                if (filePath != null) {
                    String root = Environment.getExternalStorageDirectory().toString();
                    File myDir = new File(root + "/lantefen_images");
                    // Cropping continues in ImageCropActivity, whose result comes back here with
                    // RESULT_CROPPED.
                    CropImage(filePath);
                }
            } else if (requestCode == PICK_FROM_CAMERA) {
                // Without EXTRA_OUTPUT, the camera returns its bitmap under the "data" extra,
                // which is read below.
                Bundle extra = data.getExtras();
                if (extra != null) {
                    Bitmap partnerSelfie = extra.getParcelable("data");
                    String root = Environment.getExternalStorageDirectory().toString();
                    File myDir = new File(root + "/lantefen_images");
                    // The folder lives under external storage root, and mkdirs creates it when it
                    // is absent.
                    if (myDir.exists()) {
                        myDir.delete();
                    }
                    myDir.mkdirs();
                    // nextInt(10000) yields 0 to 9999, so a capture with n = 42 is written as
                    // Image-42.jpg; an existing file with that name is deleted first and replaced.
                    Random generator = new Random();
                    int n = 10000;
                    n = generator.nextInt(n);
                    String fname = "Image-" + n + ".jpg";
                    File file = new File(myDir, fname);
                    if (file.exists()) {
                        file.delete();
                    }
                    Bitmap bmp = (Bitmap) data.getExtras().get("data");
                    int width = 600;
                    int height = 600;
                    // Scales to 600 by 600 with the CROP logic of ScalingUtilities. JPEG quality
                    // 100 is the highest setting, and the bytes are written to the file in one
                    // call.
                    Bitmap scaledBitmap = ScalingUtilities.createScaledBitmap(bmp, width, height, ScalingUtilities.ScalingLogic.CROP);
                    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                    scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
                    // Write failures are only logged; the scaled image is still shown below.
                    try {
                        file.createNewFile();
                        FileOutputStream fo = new FileOutputStream(file);
                        fo.write(bytes.toByteArray());
                        fo.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    // The preview uses the 600-pixel bitmap in memory, not the saved file, and the
                    // host's bottom area is shown again after the popup had hidden it.
                    userImage = new BitmapDrawable(getResources(), scaledBitmap);
                    iv_profile.setImageDrawable(userImage);
                    ((ProfileActivity) appCompatActivity).bottomVisible();
                    Bitmap scaledBitmap1 = ScalingUtilities.createScaledBitmap(bmp, 900, 900, ScalingUtilities.ScalingLogic.CROP);
                    ByteArrayOutputStream bytes1 = new ByteArrayOutputStream();
                    scaledBitmap1.compress(Bitmap.CompressFormat.JPEG, 100, bytes1);
                }
            } else if (resultCode == ImageCropActivity.RESULT_CROPPED) {
                // Matched on result code because the cropper was started with request code 1,
                // which neither branch above claims.
                String image_path = data.getStringExtra("image-path");
                if (image_path != null) {
                    // decodeFile returns null for an unreadable path, and setting null leaves the
                    // view without an image.
                    Bitmap bmp = BitmapFactory.decodeFile(image_path);
                    iv_profile.setImageBitmap(bmp);
                    ((ProfileActivity) appCompatActivity).bottomVisible();
                }
            } else {
                String error_msg = data.getStringExtra("error_msg");
                Utils.showSnackBar(getActivity(), cl_personal_detail, error_msg);
            }
        }
    }

    /**
     * crop the selected image from gallery.
     *
     * @param filePath
     */
    private void CropImage(String filePath) {
        // The path travels under the "ACTION" extra. Request code 1 is not checked in
        // onActivityResult, which identifies the reply by ImageCropActivity.RESULT_CROPPED.
        Intent cropIntent = new Intent(getActivity(), ImageCropActivity.class);
        cropIntent.putExtra("ACTION", filePath);
        startActivityForResult(cropIntent, 1);
    }

    /**
     * Stores the context for Prefs and toasts. The support Fragment's onAttach(Context) also calls
     * onAttach(Activity) when the host is an activity, so the override below runs from this super
     * call.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }


    /**
     * Casts the host to AppCompatActivity; every later cast to ProfileActivity assumes the
     * fragment is hosted there.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        appCompatActivity = (AppCompatActivity) activity;
    }

    /**
     * Fetches the profile and fills the views. The query map keeps insertion order, device id then
     * user id. The current time in whole seconds is stored in HttpConstant.TimeStamp before
     * AuthenticationClass.testApiCall receives the map, and HttpConstant.Signature is read
     * afterwards for the request.
     */
    void callProfileAPI() {

        LanteFenApis lanteFenApi = ((LanteFenApplication) getActivity().
                getApplication()).getLanteFenApi();
        HashMap<String, String> queryMap = new LinkedHashMap<>();
        queryMap.put("_deviceid", Constraints.deviceId);
        queryMap.put("_userid", Constraints.loginId);
        // Dividing milliseconds by 1000 truncates to seconds, so 1234567 ms gives 1234. The same
        // value is passed to the request, so it matches the stored timestamp.
        long unixTime = System.currentTimeMillis() / 1000L;
        HttpConstant.TimeStamp = String.valueOf(unixTime);
        AuthenticationClass authenticationClass = new AuthenticationClass(getActivity());
        authenticationClass.testApiCall(queryMap);
        if (HttpConstant.Signature.isEmpty()) {
            HttpConstant.Signature = "";
        }

        final Prefs prefs = new Prefs();
        String auth_token= "";

        // A missing token leaves auth_token as the empty string rather than null.
        if (prefs.getPreferencesString(context, "auth_tocken") != null) {
            auth_token = prefs.getPreferencesString(context, "auth_tocken");
        }

        // subscribeOn runs the request on a fresh thread, and observeOn delivers onNext, onError
        // and onCompleted on the main thread, where the views may be touched.
        lanteFenApi.callProfileAPi("YOUR_API_KEY", HttpConstant.Signature,
                String.valueOf(unixTime),auth_token,queryMap)
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Observer<ProfileMain>() {
                @Override
                public void onCompleted() {
                    rl_loader_personal_detail.setVisibility(View.GONE);
                    rl_Personal_detail.setVisibility(View.VISIBLE);
                    ((ProfileActivity) appCompatActivity).bottomVisible();
                }

                // Errors only hide the loader and show the content; no message appears and the
                // fields keep their previous text.
                @Override
                public void onError(Throwable e) {
                    rl_loader_personal_detail.setVisibility(View.GONE);
                    rl_Personal_detail.setVisibility(View.VISIBLE);
                    ((ProfileActivity) appCompatActivity).bottomVisible();
                }

                // Success is the string "1". Each verify label turns red while its flag equals "0"
                // and green otherwise, with the label text supplied by the server.
                @Override
                public void onNext(ProfileMain profileMain) {
                    if (profileMain.getSuccess().equals("1")) {
                        rl_loader_personal_detail.setVisibility(View.GONE);
                        ((ProfileActivity) appCompatActivity).bottomVisible();
                        rl_Personal_detail.setVisibility(View.VISIBLE);
                        if (profileMain.getProfileData() != null)
                        {

                            // ImageLoader fetches the returned profile image reference into
                            // iv_profile.
                            new ImageLoader(getActivity())
                                    .DisplayImage(profileMain.getProfileData().getProfileImage(),iv_profile);
                            tv_sponsor_id.setText(profileMain.getProfileData().getSponsorId());
                            // The change-image label shows the user's full name.
                            tv_changeImage.setText(profileMain.getProfileData().getFullName());
                            tv_username.setText(profileMain.getProfileData().getUsername());
                            tv_sponsor_name.setText(profileMain.getProfileData().getSponsorName());
                            tv_full_name.setText(profileMain.getProfileData().getFullName());
                            tv_birth_date.setText(profileMain.getProfileData().getBirthDate());
                            tv_gender.setText(profileMain.getProfileData().getGender());
                            tv_father_name.setText(profileMain.getProfileData().getFatherName());
                            tv_email.setText(profileMain.getProfileData().getEmail());
                            tv_address.setText(profileMain.getProfileData().getAddress());
                            tv_landmark.setText(profileMain.getProfileData().getLandmark());
                            tv_country.setText(profileMain.getProfileData().getCountry());
                            tv_city.setText(profileMain.getProfileData().getCity());
                            tv_district.setText(profileMain.getProfileData().getDistrict());
                            tv_mobile.setText(profileMain.getProfileData().getMobile());
                            tv_pincode.setText(profileMain.getProfileData().getPincode());
                            tv_registration.setText(profileMain.getProfileData().getRegDate());
                            // The flags saved here are what onClick tests before requesting a
                            // code.
                            email_value = profileMain.getProfileData().getEmail_verified();
                            mobile_value = profileMain.getProfileData().getMobile_verified();

                            if (profileMain.getProfileData().getMobile_verified().equals("0"))
                            {
                                mobile_verify_text.setTextColor(appCompatActivity.getResources().getColor(R.color.red));
                                mobile_verify_text.setText(profileMain.getProfileData().getMobile_verify_text());
                            }
                            else
                            {
                                mobile_verify_text.setTextColor(appCompatActivity.getResources().getColor(R.color.green_button));
                                mobile_verify_text.setText(profileMain.getProfileData().getMobile_verify_text());
                            }

                            if (profileMain.getProfileData().getEmail_verified().equals("0"))
                            {
                                email_verify_text.setTextColor(appCompatActivity.getResources().getColor(R.color.red));
                                email_verify_text.setText(profileMain.getProfileData().getEmail_verify_text());
                            }
                            else
                            {
                                email_verify_text.setTextColor(appCompatActivity.getResources().getColor(R.color.green_button));
                                email_verify_text.setText(profileMain.getProfileData().getEmail_verify_text());
                            }

                            // Dialog titles and the OTP hint are cached for verifyNumber, which
                            // callgetOTPAPI opens after a code is sent.
                            email_title1 = profileMain.getProfileData().getEmail_verify_title();
                            email_title2 = profileMain.getProfileData().getEmail_otp_text();
                            mobile_title1 = profileMain.getProfileData().getMobile_verify_title();
                            mobile_title2 = profileMain.getProfileData().getMobile_otp_text();
                            verify_label = profileMain.getProfileData().getVerify_label();
                            // Concatenating with an empty string converts whatever getState
                            // returns to text.
                            tv_state.setText("" + profileMain.getProfileData().getState());

                        }

                    } else {
                        // Any other success value resets the picture and leaves the loader
                        // covering the content; the server message is only logged.
                        iv_profile.setImageResource(R.drawable.user);
                        rl_loader_personal_detail.setVisibility(View.VISIBLE);
                        rl_Personal_detail.setVisibility(View.GONE);
                        ((ProfileActivity) appCompatActivity).bottomGone();
                        Log.e("response_msg", profileMain.getResponseMsg());
                    }
                }
            });

        // Runs right after subscribing and before any callback, because main-thread delivery is
        // posted. This loader state is therefore set first and later cleared by the callbacks.
        // When offline, the no-internet dialog is also shown.
        if (Utils.isInternetConnected(getActivity())) {
            rl_loader_personal_detail.setVisibility(View.VISIBLE);
            rl_Personal_detail.setVisibility(View.GONE);
            ((ProfileActivity) appCompatActivity).bottomGone();
        } else {
            NoInternet();
        }
    }

    /**
     * Shows a non-cancelable dialog whose Retry button reloads the profile once connectivity is
     * back. If still offline, Retry opens a further dialog on top while this one stays shown.
     */
    void NoInternet() {
        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.no_internet_popup);
        dialog.findViewById(R.id.tv_retry).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utils.isInternetConnected(getActivity())) {
                    dialog.dismiss();
                    callProfileAPI();
                } else {
                    NoInternet();
                }
            }
        });
        // A transparent window background leaves only the inflated layout visible.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(false);
        dialog.show();
    }


    /**
     * Builds the OTP entry dialog. title1 and title2 head it, hint goes into the input, and type
     * ("email" or "mobile") is passed through to callSubmitOTPAPI. Back presses are disabled, so
     * it closes only from its cross icon or after a successful submission.
     */
    public void verifyNumber(String title1, String title2, String hint, final String type)
    {
        dialog1 = new Dialog(appCompatActivity);
        dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog1.setContentView(R.layout.verify_number_dialogbox);
        final EditText otp_text = (EditText) dialog1.findViewById(R.id.otp_text);
        TextView title1View = (TextView) dialog1.findViewById(R.id.tv_alert_title1);
        TextView title2View = (TextView) dialog1.findViewById(R.id.tv_alert_title2);
        Button button = (Button) dialog1.findViewById(R.id.bt_submit);
        ImageView closeImage = (ImageView) dialog1.findViewById(R.id.cross_img);
        RelativeLayout rl_loader_get_otp = (RelativeLayout) dialog1.findViewById(R.id.rl_loader_kyc_form);
        // The dialog's own loader overlay stays hidden; callSubmitOTPAPI shows progress on the
        // fragment's loader instead.
        rl_loader_get_otp.setVisibility(View.GONE);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty entry only shows a toast; no length or digit check is done here.
                if (!otp_text.getText().toString().isEmpty()) {
                    callSubmitOTPAPI(type,otp_text.getText().toString(),dialog1);
                } else {
                    Toast.makeText(context, "Please enter OTP", Toast.LENGTH_LONG).show();
                }
            }
        });
        closeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog1.dismiss();
            }
        });
        title1View.setText(title1);
        title2View.setText(title2);
        otp_text.setHint(hint);

        // The dialog window spans the full width and wraps its content in height.
        dialog1.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        WindowManager.LayoutParams wlmp = dialog1.getWindow().getAttributes();
        wlmp.gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
        wlmp.x = -500;
        dialog1.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog1.setCancelable(false);
        dialog1.show();
    }

    /**
     * Asks the server to send a code to the displayed email or mobile, read from the text views
     * the profile filled. The map order is device id, user id, then the address or number, then
     * _type; the timestamp and signature steps match callProfileAPI.
     */
    void callgetOTPAPI(final String type) {

        LanteFenApis lanteFenApi = ((LanteFenApplication) getActivity().
                getApplication()).getLanteFenApi();
        HashMap<String, String> queryMap = new LinkedHashMap<>();
        queryMap.put("_deviceid", Constraints.deviceId);
        queryMap.put("_userid", Constraints.loginId);
        if (type.equals("email")) {
            queryMap.put("_email", tv_email.getText().toString());
        }
        else
        {
            queryMap.put("_mobile", tv_mobile.getText().toString());
        }
        queryMap.put("_type", type);
        long unixTime = System.currentTimeMillis() / 1000L;
        HttpConstant.TimeStamp = String.valueOf(unixTime);
        AuthenticationClass authenticationClass = new AuthenticationClass(getActivity());
        authenticationClass.testApiCall(queryMap);
        if (HttpConstant.Signature.isEmpty()) {
            HttpConstant.Signature = "";
        }

        final Prefs prefs = new Prefs();
        String auth_token= "";

        if (prefs.getPreferencesString(context, "auth_tocken") != null) {
            auth_token = prefs.getPreferencesString(context, "auth_tocken");
        }

        lanteFenApi.callGetOTPAPi("YOUR_API_KEY", HttpConstant.Signature,
                String.valueOf(unixTime), auth_token,queryMap)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DefaultResponse>() {
                    @Override
                    public void onCompleted() {
                        rl_loader_personal_detail.setVisibility(View.GONE);
                        rl_Personal_detail.setVisibility(View.VISIBLE);
                        ((ProfileActivity) appCompatActivity).bottomVisible();
                    }

                    @Override
                    public void onError(Throwable e) {
                        rl_loader_personal_detail.setVisibility(View.GONE);
                        rl_Personal_detail.setVisibility(View.VISIBLE);
                        ((ProfileActivity) appCompatActivity).bottomVisible();
                    }

                    @Override
                    public void onNext(DefaultResponse defaultResponse) {

                        String success = defaultResponse.getSuccess();
                        // The server message appears as a snackbar for both outcomes.
                        Utils.showSnackBar(getActivity(), cl_personal_detail, defaultResponse.getResponse_msg());

                        // On "1", the OTP dialog opens with the titles for the requested type and
                        // verify_label as hint. Otherwise the message is also shown in an error
                        // dialog that does not reload the profile.
                        if (success.equals("1"))
                        {
                            if (type.equals("email"))
                            {
                                verifyNumber(email_title1,email_title2,verify_label,"email");
                            }
                            else
                            {
                                verifyNumber(mobile_title1,mobile_title2,verify_label,"mobile");
                            }

                        } else {
                            AlertDailogForError(defaultResponse.getResponse_msg(),"");
                        }

                    }
                });
        // As in callProfileAPI, this runs before any callback, so the loader covers the content
        // until the response arrives.
        if (Utils.isInternetConnected(getActivity())) {
            rl_loader_personal_detail.setVisibility(View.VISIBLE);
            rl_Personal_detail.setVisibility(View.GONE);
            ((ProfileActivity) appCompatActivity).bottomGone();
        } else {
            NoInternet();
        }
    }


    /**
     * Shows a cancelable message dialog. Its OK button reloads the profile only when finals equals
     * "final", which callSubmitOTPAPI passes after a successful verification so the label colours
     * refresh.
     */
    void AlertDailogForError(String message, final String finals) {

        final Dialog dialog = new Dialog(appCompatActivity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.add_new_popup);
        TextView textView = (TextView) dialog.findViewById(R.id.tv_alert);
        textView.setText(message);
        Button button = (Button) dialog.findViewById(R.id.btn_ok);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (finals.equals("final")) {
                    callProfileAPI();
                }
                dialog.dismiss();
            }
        });
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        WindowManager.LayoutParams wlmp = dialog.getWindow().getAttributes();
        wlmp.gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
        wlmp.x = -500;
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(true);
        dialog.show();
    }


    /**
     * Sends the entered code for checking, with the same fields as callgetOTPAPI plus _otp last.
     * On "1", the OTP dialog is dismissed and the message dialog offers a reload. On failure, the
     * OTP dialog stays open for another attempt and the error dialog appears above it.
     */
    void callSubmitOTPAPI(final String type, String otp, final Dialog otpDialog) {

        LanteFenApis lanteFenApi = ((LanteFenApplication) getActivity().
                getApplication()).getLanteFenApi();
        HashMap<String, String> queryMap = new LinkedHashMap<>();
        queryMap.put("_deviceid", Constraints.deviceId);
        queryMap.put("_userid", Constraints.loginId);
        if (type.equals("email")) {
            queryMap.put("_email", tv_email.getText().toString());
        }
        else
        {
            queryMap.put("_mobile", tv_mobile.getText().toString());
        }
        queryMap.put("_type", type);
        queryMap.put("_otp", otp);
        long unixTime = System.currentTimeMillis() / 1000L;
        HttpConstant.TimeStamp = String.valueOf(unixTime);
        AuthenticationClass authenticationClass = new AuthenticationClass(getActivity());
        authenticationClass.testApiCall(queryMap);
        if (HttpConstant.Signature.isEmpty()) {
            HttpConstant.Signature = "";
        }

        final Prefs prefs = new Prefs();
        String auth_token= "";

        if (prefs.getPreferencesString(context, "auth_tocken") != null) {
            auth_token = prefs.getPreferencesString(context, "auth_tocken");
        }

        lanteFenApi.callVerifyOTPAPi("YOUR_API_KEY", HttpConstant.Signature,
                String.valueOf(unixTime), auth_token,queryMap)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DefaultResponse>() {
                    @Override
                    public void onCompleted() {
                        rl_loader_personal_detail.setVisibility(View.GONE);
                        rl_Personal_detail.setVisibility(View.VISIBLE);
                        ((ProfileActivity) appCompatActivity).bottomVisible();
                    }

                    @Override
                    public void onError(Throwable e) {
                        rl_loader_personal_detail.setVisibility(View.GONE);
                        rl_Personal_detail.setVisibility(View.VISIBLE);
                        ((ProfileActivity) appCompatActivity).bottomVisible();
                    }

                    @Override
                    public void onNext(DefaultResponse defaultResponse) {

                        String success = defaultResponse.getSuccess();
                        Utils.showSnackBar(getActivity(), cl_personal_detail, defaultResponse.getResponse_msg());

                        if (success.equals("1"))
                        {
                            otpDialog.dismiss();
                            AlertDailogForError(defaultResponse.getResponse_msg(),"final");
                        } else {
                            AlertDailogForError(defaultResponse.getResponse_msg(),"");
                        }

                    }
                });
        // The loader is shown here before any callback runs and is cleared again by onCompleted or
        // onError.
        if (Utils.isInternetConnected(getActivity())) {
            rl_loader_personal_detail.setVisibility(View.VISIBLE);
            rl_Personal_detail.setVisibility(View.GONE);
            ((ProfileActivity) appCompatActivity).bottomGone();
        } else {
            NoInternet();
        }
    }



}
