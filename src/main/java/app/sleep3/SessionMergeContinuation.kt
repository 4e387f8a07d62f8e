package app.sleep3
