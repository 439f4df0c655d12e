package com.cydavo.car.ui.fragments
