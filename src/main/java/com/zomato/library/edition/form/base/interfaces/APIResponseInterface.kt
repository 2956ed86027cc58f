package com.zomato.library.edition.form.base.interfaces

/** Marks a form page answer (a form page, or the answer to submitting one). */
interface APIResponseInterface
