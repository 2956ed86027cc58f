package com.application.zomato.settings.account.accountDeletion.activities

import androidx.appcompat.app.AppCompatActivity

/** The account deletion page; the account settings' "delete account" row starts it for a result. */
class DeleteAccountActivity : AppCompatActivity()
