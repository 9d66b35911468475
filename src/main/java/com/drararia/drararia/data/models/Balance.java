package com.drararia.drararia.data.models;

public class Balance {
}
