package app.checkout
