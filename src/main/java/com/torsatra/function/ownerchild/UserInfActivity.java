/*
 * Shows a user's profile (nickname, first and last name, avatar, and an optional phone and email)
 * from Intent extras, and opens editors for single fields. onCreate inflates the layout into the
 * base class's content container, reads each extra, and hides the phone or email row when its
 * extra is null or empty. Edits made elsewhere come back as ModifyUserInfoEvent posts on the event
 * bus, which the activity joins in onCreate and leaves in onDestroy. onModifyUserInfoEvent then
 * updates the matching text or the avatar.
 */
package com.torsatra.function.ownerchild;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.torsatra.R;
import com.torsatra.base.BaseActivity;
import com.torsatra.base.IPresenter;
import com.torsatra.base.utils.EventBusUtil;
import com.torsatra.event.ModifyUserInfoEvent;
import com.welvono.http.RetrofitHelper;
import com.welvono.until.ImageLoaderUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserInfActivity extends BaseActivity {

    TextView tvNickname;
    TextView tvFirstName;
    TextView tvLastName;
    TextView tvPhone;
    LinearLayout linPhone;
    TextView tvEmail;
    LinearLayout linEmail;
    ImageView touxiang;
    /**
     * Server-relative avatar path from the extra, replaced on AVATAR events. The base image URL is
     * prepended only when the image is loaded.
     */
    private String avatarPath;

    @Override
    protected IPresenter initPresenter() {
        // No presenter: all data comes from the Intent and from bus events.
        return null;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with attachToRoot false and then added explicitly, so the layout params are
        // generated for relContent.
        View v = LayoutInflater.from(this).inflate(R.layout.activity_user_inf,relContent,false);
        relContent.addView(v);
        // Must stay paired with the unregister in onDestroy, or the bus keeps a reference to the
        // finished activity.
        EventBusUtil.register(this);
        titleBar.setVisibility(View.GONE);
        titleBar3.setVisibility(View.VISIBLE);
        titleBar3.setTitleStr(R.string.user_info_title);
        this.tvNickname = findViewById(R.id.tv_nickname);
        String nickName = getIntent().getStringExtra("nickname");
        this.tvNickname.setText(nickName);
        this.tvLastName = findViewById(R.id.tv_lastName);
        String lastName = getIntent().getStringExtra("lastName");
        this.tvLastName.setText(lastName);
        this.tvFirstName = findViewById(R.id.tv_firstName);
        String firstName = getIntent().getStringExtra("firstName");
        this.tvFirstName.setText(firstName);
        String touxiangUrl = getIntent().getStringExtra("avatar");
        this.avatarPath = touxiangUrl;
        this.touxiang = (ImageView) findViewById(R.id.touxiang);
        // Defaults to 0 when the extra is absent. It is only forwarded to the avatar screen.
        int sex = getIntent().getIntExtra("sex",0);
        // A null or empty path shows the bundled default image. Otherwise the base image URL
        // followed by the path is loaded with rounding.
        if(null==touxiangUrl||touxiangUrl.isEmpty()){
            touxiang.setImageResource(R.mipmap.morentouxiang3);
        }else{
            ImageLoaderUtil.loadRoundedImg(this, RetrofitHelper.getBaseImgUrl()+touxiangUrl, touxiang);
        }
        this.linPhone = findViewById(R.id.lin_phone_num);
        this.tvPhone = findViewById(R.id.tv_phone_num);
        String phone = getIntent().getStringExtra("phone");
        // The phone and email rows are shown only when their extra is non-empty, so a null extra
        // never reaches setText.
        if (null!=phone&&!phone.isEmpty()) {
            linPhone.setVisibility(View.VISIBLE);
            tvPhone.setText(phone);
        } else {
            linPhone.setVisibility(View.GONE);
        }
        this.linEmail = findViewById(R.id.lin_email);
        this.tvEmail = findViewById(R.id.tv_email);
        String email = getIntent().getStringExtra("email");
        if (null!=email && !email.isEmpty()) {
            linEmail.setVisibility(View.VISIBLE);
            tvEmail.setText(email);
        } else {
            linEmail.setVisibility(View.GONE);
        }

        //点击大头像
        this.findViewById(R.id.linv_touxiang).setOnClickListener(v1 -> {
            // Forwards the current avatar path, without the base URL, together with
            // sex.
            Intent intent = new Intent(UserInfActivity.this, PersonalAvatarActivity.class);
            intent.putExtra("avatar", avatarPath);
            intent.putExtra("sex", sex);
            startActivity(intent);
        });

        // Each editor gets a type code (0, 1 or 2), title, hint and rule string resources, and the
        // field's current text. The text is read at click time, so it reflects earlier event
        // updates.
        this.findViewById(R.id.lin_nickname).setOnClickListener(v1 -> RevisePhoneNumNameActivity.start(UserInfActivity.this, 0,R.string.revamped_nickname, R.string.input_nickname,R.string.nickname_rule,UserInfActivity.this.tvNickname.getText().toString()));
        this.findViewById(R.id.lin_lastname).setOnClickListener(v1 -> RevisePhoneNumNameActivity.start(UserInfActivity.this, 2,R.string.revamped_firstname, R.string.input_firstname, R.string.null_content,UserInfActivity.this.tvLastName.getText().toString()));
        this.findViewById(R.id.lin_firstname).setOnClickListener(v1 -> RevisePhoneNumNameActivity.start(UserInfActivity.this, 1,R.string.revamped_lastname, R.string.input_lastname, R.string.null_content,UserInfActivity.this.tvFirstName.getText().toString()));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onModifyUserInfoEvent(ModifyUserInfoEvent event) {
        // Only the five listed tags change the screen; any other tag falls to default and is
        // ignored. The event value replaces the displayed text directly.
        switch(event.getTag()) {
            case NICK_NAME:
                this.tvNickname.setText(event.getValue());
                break;
            case LAST_NAME:
                this.tvLastName.setText(event.getValue());
                break;
            case FIRST_NAME:
                this.tvFirstName.setText(event.getValue());
                break;
            case PHONE:
                this.tvPhone.setText(event.getValue());
                break;
            case AVATAR:
                // Kept so that a later avatar click forwards the new path.
                this.avatarPath = event.getValue();
                // The value is a server-relative path (as in onCreate), loaded without rounding.
                ImageLoaderUtil.load(this, RetrofitHelper.getBaseImgUrl() + event.getValue(), touxiang);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here stops events from reaching the views of a destroyed activity.
        EventBusUtil.unregister(this);
    }

    @Override
    public void loadDataToView(Object o) {
    }
}
