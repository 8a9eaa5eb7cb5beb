/*
 * Builds the contacts screen: onCreateView inflates the layout, binds a label to the view model's
 * text, renders one string resource as HTML, and attaches click handlers that hand off to other
 * apps. Four icons each open a fixed web address with an ACTION_VIEW intent. The call button opens
 * the dialer through dialContactPhone with a prefilled number, and the email button opens a
 * chooser for a prefilled message. Every handler except the first icon's calls Utils.Vibrate
 * before starting the activity. The only state kept is the view model reference, obtained per
 * fragment.
 */
package com.dalnomex.altey01mobile.ui.contacts;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.dalnomex.altey01mobile.R;
import com.dalnomex.altey01mobile.halpers.ui.Utils;

/** Этот класс предназначен для управления кнопками на вкладке "Контакты"
 */
public class ContactsFragment extends Fragment {

    /**
     * Scoped to this fragment by ViewModelProviders.of(this), so it survives configuration changes
     * but is not shared with the activity or with other fragments.
     */
    private ContactsViewModel contactsViewModel;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        contactsViewModel =
                ViewModelProviders.of(this).get(ContactsViewModel.class);
        View root = inflater.inflate(R.layout.fragment_contacts_common, container, false);
        final TextView textView = root.findViewById(R.id.text_contacts);
        // The label follows the view model's text, and the current value is delivered once the
        // view is active; the observer goes with the view.
        contactsViewModel.getText().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String s) {
                textView.setText(s);
            }
        });
        //делаем html-текст
        TextView text1 = root.findViewById(R.id.ContactText1);
        // The string resource holds HTML markup; fromHtml converts it to styled text, so the tags
        // show as formatting rather than literally.
        text1.setText(Html.fromHtml(getString(R.string.contacts_text1)));

        //обрабатываем назначение кликов для иконок веб - ссылок
        ImageView WAlink = (ImageView) root.findViewById(R.id.weblinkWA);
        WAlink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_VIEW with an https URI lets the system pick a browser or an app
                // registered for that address; startActivity throws ActivityNotFoundException if
                // nothing can handle it.
                Intent WAIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://wa.me/70000000000"));
                startActivity(WAIntent);
            }
        });
        // для клика по телеграм - иконке
        ImageView TGlink = (ImageView) root.findViewById(R.id.weblinkTG);
        TGlink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.Vibrate(getContext());
                Intent TGIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://teleg.one/examplebot"));
                startActivity(TGIntent);
            }
        });

        // для клика по ОК - иконке
        ImageView OKlink = (ImageView) root.findViewById(R.id.weblinkOK);
        OKlink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.Vibrate(getContext());
                Intent OKIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://ok.ru/group/00000000000000"));
                startActivity(OKIntent);
            }
        });
        // для клика по ВК - иконке
        ImageView VKlink = (ImageView) root.findViewById(R.id.weblinkVK);
        VKlink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.Vibrate(getContext());
                Intent VKIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://vk.com/example_group"));
                startActivity(VKIntent);
            }
        });


        //обработка клика для кнопки позвонить
        Button callBtn = (Button) root.findViewById(R.id.buttonCall);
        //обработка клика для кнопки отсаить письмо
        Button emailBtn = (Button) root.findViewById(R.id.buttonEmail);

        View.OnClickListener oclBtn2 = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.Vibrate(getContext());
                Intent intent = new Intent(Intent.ACTION_SENDTO);
                intent.setData(Uri.parse("mailto:")); // only email app should handle this

                // EXTRA_EMAIL must be a String array even for a single recipient; the subject is
                // "Письмо из " followed by the app_name resource, and the body starts empty.
                intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"info@company.example"});
                intent.putExtra(Intent.EXTRA_SUBJECT, "Письмо из " + getResources().getString(R.string.app_name));
                intent.putExtra(Intent.EXTRA_TEXT, "");

                // createChooser makes the system show the app picker on every click instead of
                // reusing a remembered default app.
                startActivity(Intent.createChooser(intent, "Выберите приложение для отправки письма:"));
            }
        };
        //обработка клика для кнопки позвонить
        View.OnClickListener toListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.Vibrate(getContext());
                dialContactPhone("+70000000000");
            }
        };
        //назначаем нопкам клики
        emailBtn.setOnClickListener(oclBtn2);
        callBtn.setOnClickListener(toListener);
        return root;
    }

    /**
     * Method gets called when callBtn clicked
     * @param phoneNumber номер телефона
     */
    private void dialContactPhone(String phoneNumber) {
        // Uri.fromParts puts the number in the scheme-specific part, so the leading '+' is kept as
        // typed; ACTION_DIAL only prefills the dialer and needs no call permission, unlike
        // ACTION_CALL.
        startActivity(new Intent(Intent.ACTION_DIAL,
                Uri.fromParts("tel", phoneNumber, null)));
    }
}
