/*
 * Declares the per-activity injection graph returned by AppComponent.uiComponent(). It injects
 * activities directly, along with the onboarding, welcome-page and settings-edit screens, and
 * hands out FragmentComponent for the other fragments, so a fragment's graph is reached through
 * its activity's UiComponent.
 */
package com.bririnix.android.di2

import com.bririnix.android.view.InfoActivity
import com.bririnix.android.view.add_contact.NewContactActivity
import com.bririnix.android.view.add_tag.CreateTagActivity
import com.bririnix.android.view.chat.ChatActivity
import com.bririnix.android.view.main.MainActivity
import com.bririnix.android.view.onboarding.LaunchActivity
import com.bririnix.android.view.onboarding.fragments.InviteTeamMembersFragment
import com.bririnix.android.view.onboarding.fragments.OnboardingTeamCreationFragment
import com.bririnix.android.view.onboarding.fragments.PersonalInfoFragment
import com.bririnix.android.view.onboarding.fragments.SignUpFragment
import com.bririnix.android.view.onboarding.fragments.VerifyCodeFragment
import com.bririnix.android.view.onboarding.fragments.signin.SignInFragment
import com.bririnix.android.view.onboarding.tutorial.WelcomeFragment
import com.bririnix.android.view.onboarding.tutorial.MessengerWelcomeView
import com.bririnix.android.view.onboarding.tutorial.TasksWelcomeView
import com.bririnix.android.view.onboarding.tutorial.WelcomePageBriefView
import com.bririnix.android.view.onboarding.tutorial.WelcomePageHubsView
import com.bririnix.android.view.settings.EditEmailActivity
import com.bririnix.android.view.settings.EditPhoneActivity
import com.bririnix.android.view.settings.EmailFragment
import com.bririnix.android.view.settings.PhoneNumberFragment
import com.bririnix.android.view.settings.PhoneVerifyCodeFragment
import com.bririnix.android.view.settings.VerifyCodeFragment as SettingsVerifyCodeFragment

interface UiComponent {
	/**
	 * Gives the child graph through which FragmentComponent injections are made; whether each call
	 * returns a new one is left to the implementation.
	 */
	fun fragmentComponent(): FragmentComponent

	//Activities
	fun inject(target: InfoActivity)

	fun inject(target: NewContactActivity)

	fun inject(target: CreateTagActivity)

	fun inject(target: ChatActivity)

	fun inject(target: MainActivity)

	fun inject(target: LaunchActivity)

	//Onboarding
	fun inject(target: InviteTeamMembersFragment)

	fun inject(target: OnboardingTeamCreationFragment)

	fun inject(target: PersonalInfoFragment)

	fun inject(target: SignUpFragment)

	/**
	 * This is the onboarding VerifyCodeFragment; the settings class with the same simple name is
	 * imported under an alias for a later overload.
	 */
	fun inject(target: VerifyCodeFragment)

	fun inject(target: SignInFragment)

	fun inject(target: WelcomeFragment)

	//Welcome page
	fun inject(target: WelcomePageBriefView)

	/**
	 * The welcome-page types follow the same overload rule as the rest: each exact type needs its
	 * own entry.
	 */
	fun inject(target: WelcomePageHubsView)

	fun inject(target: MessengerWelcomeView)

	fun inject(target: TasksWelcomeView)

	//Settings
	fun inject(target: EditEmailActivity)

	fun inject(target: EditPhoneActivity)

	fun inject(target: EmailFragment)

	fun inject(target: PhoneNumberFragment)

	/**
	 * The alias lets both VerifyCodeFragment classes be imported in one file, since Kotlin cannot
	 * import two types under one simple name, and the two overloads differ only by parameter type.
	 */
	fun inject(target: SettingsVerifyCodeFragment)

	fun inject(target: PhoneVerifyCodeFragment)
}
