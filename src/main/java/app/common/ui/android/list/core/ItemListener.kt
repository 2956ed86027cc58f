package app.common.ui.android.list.core

/** What a list row's actions report to (each list's own listener adds its actions). */
interface ItemListener
