package me.velnodor.android.app.data.entities.local
