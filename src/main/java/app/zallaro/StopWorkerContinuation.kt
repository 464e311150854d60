package app.zallaro
