/*
 * Shows one job application as a selectable list row with name, job type, applied position, email,
 * Skype, phone, workflow stage and a creation line. The created-by pattern and the three
 * placeholder strings are read from resources once in the constructor, so each bind only formats
 * and sets text. The bind override calls the superclass first and then fills every widget from the
 * model's Application.
 */
package com.briritro.easyerp.presentation.holder.employee;

import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.recycler.adapter.a_2;
import com.briritro.easyerp.R;
import com.briritro.easyerp.data.model.hr.applications.Application;
import com.briritro.easyerp.presentation.lists.base.SelectableViewHolder;
import com.briritro.easyerp.presentation.custom.RoundedBackgroundDrawable;
import com.briritro.easyerp.presentation.holders.data.hr.ApplicationModel;
import com.briritro.easyerp.presentation.utils.DateFormatter;
import com.briritro.easyerp.presentation.utils.StatusColorProvider;

public class ApplicationViewHolder extends SelectableViewHolder<ApplicationModel> {

    private TextView applicationName;
    private TextView jobType;
    private TextView stage;
    private TextView appliedJob;
    private TextView email;
    private TextView skype;
    private TextView phone;
    private TextView createdBy;

    /**
     * Resource format string that takes the formatted date first and the user name second, in that
     * order.
     */
    private final String createdByPattern;
    /**
     * Shown instead of the real value when that contact field is null or empty; the phone and
     * Skype placeholders below are used the same way.
     */
    private final String noEmailText;
    private final String noPhoneText;
    private final String noSkypeText;

    public ApplicationViewHolder(View view, a_2 itemClickListener, int lastClickedAdapterPosition) {
        super(view, itemClickListener, lastClickedAdapterPosition);
        applicationName = (TextView) a(R.id.tvApplicationName_VLIA);
        jobType = (TextView) a(R.id.tvJobType_VLIA);
        stage = (TextView) a(R.id.tvStage_VLIA);
        appliedJob = (TextView) a(R.id.tvAppliedJob_VLIA);
        email = (TextView) a(R.id.tvEmail_VLIA);
        skype = (TextView) a(R.id.tvSkype_VLIA);
        phone = (TextView) a(R.id.tvPhone_VLIA);
        createdBy = (TextView) a(R.id.tvCratedBy_VLIA);

        createdByPattern = view.getResources().getString(R.string.pattern_created_by);
        noEmailText = view.getResources().getString(R.string.no_email);
        noPhoneText = view.getResources().getString(R.string.no_phone);
        noSkypeText = view.getResources().getString(R.string.no_skype);
    }

    @Override
    public void a(ApplicationModel value) {
        super.a(value);

        // name, jobPosition, workPhones, workflow and createdBy are read without null checks, so
        // the model must supply all of them.
        final Application application = value.getApplication();

        applicationName.setText(application.name.getFullName());
        jobType.setText(application.jobType);
        appliedJob.setText(application.jobPosition.name);

        // TextUtils.isEmpty treats null and "" alike, so either one falls back to the placeholder
        // text.
        email.setText(TextUtils.isEmpty(application.personalEmail) ? noEmailText : application.personalEmail);
        skype.setText(TextUtils.isEmpty(application.skype) ? noSkypeText : application.skype);
        // The number comes from getNotNullPhone on the work phones; an empty or null result shows
        // the no-phone text instead.
        phone.setText(TextUtils.isEmpty(application.workPhones.getNotNullPhone()) ? noPhoneText : application.workPhones.getNotNullPhone());

        stage.setText(application.workflow.name);
        // StatusColorProvider maps the workflow status to a colour resource, which is resolved
        // against this row's context and used as the fill of a rounded badge behind the stage
        // name.
        stage.setBackgroundDrawable(new RoundedBackgroundDrawable(ContextCompat.getColor(itemView.getContext(), StatusColorProvider.getColor(application.workflow.status))));

        // The pattern gives a two-digit day, an abbreviated month name, a comma and a four-digit
        // year.
        final String date = new DateFormatter.DateFormatBuilder(application.createdBy.date).withPattern("dd MMM, yyyy").toString();
        final String createdStringOutput;
        // With a user name, the date and the user both fill the resource pattern; without one,
        // only the date is shown after a fixed prefix.
        if (!TextUtils.isEmpty(application.createdBy.user)) {
            createdStringOutput = String.format(createdByPattern, date, application.createdBy.user);
        } else
            createdStringOutput = String.format("Created: %s", date);

        createdBy.setText(createdStringOutput);
    }

}
